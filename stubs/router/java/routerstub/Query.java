/*
 * Stand-in for a MikroTik RouterOS device, for tests and for trying the app (not MikroTik code).
 * Query.java: print's query words, evaluated on a stack as RouterOS does: "?name" (has the
 * property), "?-name" (lacks it), "?name=x", "?<name=x", "?>name=x" push one result each;
 * "?#ops" combines them ("!" not, "&" and, "|" or, "." duplicate, a digit copies that entry);
 * at the end every result left on the stack must hold. The client library turns
 * "where a=b and c!=d" into such words.
 */
package routerstub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Query {

    private Query() {
    }

    static boolean matches(Map<String, String> row, List<String> queries) {
        List<Boolean> st = new ArrayList<>();
        for (String q : queries) {
            String w = q.substring(1);
            if (w.startsWith("#")) {
                for (char op : w.substring(1).toCharArray()) {
                    if (op == '!') {
                        st.add(!pop(st));
                    } else if (op == '&') {
                        boolean a = pop(st);
                        boolean b = pop(st);
                        st.add(a && b);
                    } else if (op == '|') {
                        boolean a = pop(st);
                        boolean b = pop(st);
                        st.add(a || b);
                    } else if (op == '.') {
                        st.add(st.isEmpty() || st.get(st.size() - 1));
                    } else if (Character.isDigit(op)) {
                        int i = op - '0';
                        st.add(i >= st.size() || st.get(i));
                    }
                }
            } else if (w.startsWith("-")) {
                st.add(!row.containsKey(w.substring(1)));
            } else if (w.startsWith("<") || w.startsWith(">")) {
                int eq = w.indexOf('=');
                String have = row.get(w.substring(1, eq < 0 ? w.length() : eq));
                int cmp = have == null || eq < 0 ? 0 : compare(have, RouterStandIn.bool(w.substring(eq + 1)));
                st.add(have != null && (w.charAt(0) == '<' ? cmp < 0 : cmp > 0));
            } else {
                int eq = w.indexOf('=');
                if (eq < 0) {
                    st.add(row.containsKey(w));
                } else {
                    String have = row.get(w.substring(0, eq));
                    String want = RouterStandIn.bool(w.substring(eq + 1));
                    st.add(have == null ? want.isEmpty() : have.equals(want));
                }
            }
        }
        for (boolean b : st) {
            if (!b) {
                return false;
            }
        }
        return true;
    }

    private static boolean pop(List<Boolean> st) {
        return st.isEmpty() || st.remove(st.size() - 1);
    }

    private static int compare(String a, String b) {
        try {
            return Long.compare(Long.parseLong(a), Long.parseLong(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }
}
