/*
 * Keeps an EditText in MAC form by reacting after each edit. The watcher counts the hex digits
 * before the cursor, rebuilds the text from its hex digits alone, writes it back under a flag that
 * stops the watcher from reacting to its own change, then puts the cursor after the same digit.
 */
package com.telvedex.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * Campo de texto para direcciones MAC. Mientras se escribe deja solo digitos hexadecimales (en
 * mayusculas, 12 como maximo) y pone ':' cada dos, con la forma XX:XX:XX:XX:XX:XX. No usa
 * caracteres de relleno, asi que vacio getText() es "".
 */
public class MaskedEditText extends AppCompatEditText {

    /**
     * Twelve hex digits, two per byte for six bytes; any further digits are dropped.
     */
    private static final int MAX_DIGITOS = 12;

    /**
     * s.replace below fires afterTextChanged again inside itself; this flag makes that nested call
     * return at once.
     */
    private boolean formateando = false;

    public MaskedEditText(Context context) {
        super(context);
        iniciar();
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        iniciar();
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        iniciar();
    }

    private void iniciar() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formateando) {
                    return;
                }
                String texto = s.toString();
                // Digitos que hay antes del cursor, para dejarlo en el mismo sitio tras formatear.
                int cursor = getSelectionEnd();
                // getSelectionEnd can be -1 when there is no selection, so the cursor falls back
                // to the end of the text.
                if (cursor < 0 || cursor > texto.length()) {
                    cursor = texto.length();
                }
                int digitosAntes = contarDigitos(texto.substring(0, cursor));

                String formateado = formatear(texto);
                // Text already in form is left alone, which also stops any further change and
                // keeps the cursor where the user put it.
                if (formateado.equals(texto)) {
                    return;
                }
                formateando = true;
                s.replace(0, s.length(), formateado);
                formateando = false;

                // Digits past the twelfth were dropped by formatear, so the cursor cannot sit
                // after more than twelve.
                if (digitosAntes > MAX_DIGITOS) {
                    digitosAntes = MAX_DIGITOS;
                }
                // k digits before the cursor are followed by (k-1)/2 colons. For k=3, "AA:B" gives
                // 3+1=4; for k=4 it is 5, right after "BB"; for k=12 it is 17, the full length.
                int posicion = digitosAntes == 0 ? 0 : digitosAntes + (digitosAntes - 1) / 2;
                // Math.min keeps the cursor inside the new text in case the computed position
                // passes its end.
                setSelection(Math.min(posicion, s.length()));
            }
        });
    }

    private static boolean esHex(char c) {
        return (c >= '0' && c <= '9') || (c >= 'A' && c <= 'F') || (c >= 'a' && c <= 'f');
    }

    private static int contarDigitos(String texto) {
        int n = 0;
        for (int i = 0; i < texto.length(); i++) {
            if (esHex(texto.charAt(i))) {
                n++;
            }
        }
        return n;
    }

    // "aabb-cc" -> "AA:BB:CC"; ':' solo entre pares, nunca al final.
    private static String formatear(String texto) {
        // Every character that is not a hex digit is dropped: "a:g:b" gives "AB", and thirteen
        // digits give only the first twelve.
        StringBuilder sb = new StringBuilder();
        int digitos = 0;
        for (int i = 0; i < texto.length() && digitos < MAX_DIGITOS; i++) {
            char c = texto.charAt(i);
            if (esHex(c)) {
                // A colon goes before the 3rd, 5th, 7th, 9th and 11th digits, so an odd count ends
                // in one digit, as in "AA:B".
                if (digitos > 0 && digitos % 2 == 0) {
                    sb.append(':');
                }
                sb.append(Character.toUpperCase(c));
                digitos++;
            }
        }
        return sb.toString();
    }
}
