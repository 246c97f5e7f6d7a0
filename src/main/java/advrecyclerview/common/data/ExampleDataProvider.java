/*
 * Keeps the host entries loaded from Parametros as a position-indexed list that a list view reads,
 * filters, sorts, reorders, removes from and edits. The constructor copies each stored host into a
 * ConcreteData and sorts by the saved option. filtarData switches mDataVisible between the full
 * list and a filtered copy. Each mutating method then calls igualarData so that entries added or
 * restored under a filter also reach mDataTotal. removeItem records one entry and its position for
 * undoLastRemoval, and both a move and a further removal change what undo does.
 */
package advrecyclerview.common.data;

import com.telvedex.objetos.Hosts;
import com.telvedex.utils.Parametros;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * mDataVisible holds the entries shown and indexed by position; mDataTotal is what an empty filter
 * restores. Without a filter both name one list.
 */
public class ExampleDataProvider extends AbstractDataProvider {
    private List<ConcreteData> mDataVisible;
    private List<ConcreteData> mDataTotal;
    /**
     * One level of undo: only the most recent removal is kept, and a position of -1 means no
     * usable index is remembered.
     */
    private ConcreteData mLastRemovedData;
    private int mLastRemovedPosition = -1;

    public ExampleDataProvider(boolean anonymous) {
        List<Hosts> datos = Parametros.getDBHosts();
        mDataVisible = new LinkedList<>();
        mDataTotal = mDataVisible;
        // A null result from getDBHosts leaves the provider empty.
        if (datos != null) {
            for (int i = 0; i < datos.size(); i++) {
                // Ids run 0, 1, 2 and so on in load order, because each is the list size before
                // its add; later removals or moves never renumber them.
                long id = mDataVisible.size();
                mDataVisible.add(new ConcreteData(id, 0,
                        "",
                        8194, false,
                        datos.get(i).getHost(),
                        datos.get(i).getPuerto(),
                        datos.get(i).getUsuario(),
                        datos.get(i).getNote(),
                        datos.get(i).getClave(),
                        datos.get(i).isSsl(),
                        datos.get(i).isKeep(),
                        datos.get(i).isAnonymous(),
                        datos.get(i).getGroup(),
                        datos.get(i).getRb(),
                        datos.get(i).getUltimaCone(),
                        datos.get(i).getIdRegistro(),
                        datos.get(i).getPuertogra()
                ));
            }
        }
        // Both fields still name one list here, so this changes nothing; sorting then follows the
        // saved order option.
        igualarData();
        ordenar(Parametros.getOrdernarPor());
    }

    @Override
    public int getCount() {
        return mDataVisible.size();
    }

    @Override
    public Data getItem(int index) {
        // Bounds are checked against the visible list, so an index is a position under the current
        // filter.
        if (index < 0 || index >= getCount()) {
            throw new IndexOutOfBoundsException("index = " + index);
        }

        return mDataVisible.get(index);
    }

    @Override
    public Data getItemRemovido() {
        return mLastRemovedData;
    }

    @Override
    public void filtarData(String filtro) {
        // An empty filter restores the full list object itself, so later changes again apply to
        // both fields at once.
        if (filtro.equals("")) {
            mDataVisible = mDataTotal;
        } else {
            ConcreteData item;

            List<ConcreteData> dataTmp = new LinkedList<>();

            for (int i = 0; i < mDataTotal.size(); i++) {
                item = mDataTotal.get(i);
                // Matching is a case-sensitive substring test over the trimmed host, note, group,
                // rb and usuario. For example, the filter "web" keeps host "webserver" but not
                // "WebServer". The result is a new list in mDataTotal's order.
                if (item.getHost().trim().contains(filtro) ||
                        item.getNote().trim().contains(filtro) ||
                        item.getGroup().trim().contains(filtro) ||
                        item.getRb().trim().contains(filtro) ||
                        item.getUsuario().trim().contains(filtro)
                ) dataTmp.add(item);
            }
            mDataVisible = dataTmp;
        }
    }

    @Override
    public int undoLastRemoval() {
        int posicion;
        if (mLastRemovedData != null) {
            // The old position is reused only while it still lies inside the list. For example,
            // after removing at 5 and filtering down to 2 entries, the entry goes back at 2, the
            // end.
            if (this.mLastRemovedPosition >= 0 && this.mLastRemovedPosition < mDataVisible.size()) {
                posicion = this.mLastRemovedPosition;
            } else {
                posicion = mDataVisible.size();
            }
            mDataVisible.add(posicion, mLastRemovedData);
            // Puts the entry back into mDataTotal, from which removeItem took it; under a filter
            // it lands at that list's end.
            igualarData();
            // Clearing the saved entry makes a second undo return -1 without inserting anything.
            mLastRemovedData = null;
            this.mLastRemovedPosition = -1;
        } else {
            posicion = -1;
        }
        return posicion;
    }

    @Override
    public void moveItem(int fromPosition, int toPosition) {
        if (fromPosition == toPosition) {
            return;
        }
        // toPosition indexes the list after the removal, as List.add sees it. Under a filter only
        // the visible order changes, because igualarData adds entries but never reorders them.
        final ConcreteData item = mDataVisible.remove(fromPosition);
        mDataVisible.add(toPosition, item);
        igualarData();
        // A move shifts positions, so a later undo appends the last removed entry at the end
        // instead of at its old index.
        mLastRemovedPosition = -1;
    }

    @Override
    public void removeItem(int position) {
        //noinspection UnnecessaryLocalVariable
        final ConcreteData removedItem = mDataVisible.remove(position);
        // ConcreteData does not override equals, so this removes the same object by identity.
        // Without a filter it was already removed above, and this call finds nothing.
        mDataTotal.remove(removedItem);
        igualarData();
        mLastRemovedData = removedItem;
        // A new removal overwrites the previous one, which can then no longer be undone.
        mLastRemovedPosition = position;
    }

    @Override
    public void addItem(int posicion, int nuevaPos, ConcreteData item, int diferencia) {
        // A diferencia of zero appends the new entry at the end of the visible list; any other
        // value edits the entry at posicion in place.
        if (diferencia == 0) mDataVisible.add(item);
        else {
            // The existing object is updated rather than replaced, so mDataTotal, which holds the
            // same object, sees the edit. Its id, view type, swipe reaction and idRegistro stay
            // unchanged.
            ConcreteData objeto = mDataVisible.remove(posicion);
            objeto.setHost(item.getHost());
            objeto.setPuerto(item.getPuerto());
            objeto.setUsuario(item.getUsuario());
            objeto.setClave(item.getClave());
            objeto.setNote(item.getNote());
            objeto.setGroup(item.getGroup());
            objeto.setSsl(item.isSsl());
            objeto.setKeep(item.isKeep());
            objeto.setAnonymous(item.isAnonymous());
            objeto.setRb(item.getRb());
            objeto.setUltimaCone(item.getUltimaCone());
            objeto.setPuertogra(item.getPuertogra());
            mDataVisible.add(posicion, objeto);
        }
        // Under a filter this also appends a newly added entry to mDataTotal.
        igualarData();
    }

    /**
     * Adds to mDataTotal the visible entries it lacks, at its end. Under a filter this keeps the
     * entries the filter hides; without one both fields name the same list and nothing changes.
     */
    public void igualarData() {
        for (ConcreteData item : mDataVisible) {
            if (!mDataTotal.contains(item)) mDataTotal.add(item);
        }
    }

    @Override
    public void ordenar(final int opcion) {
        // Only the visible list is sorted, so under a filter mDataTotal keeps its order.
        // Collections.sort leaves equal entries in their previous order.
        Collections.sort(mDataVisible, new Comparator<ConcreteData>() {
            @Override
            public int compare(ConcreteData item1, ConcreteData item2) {
                // Option 0 compares notes, 1 compares groups and 2 compares hosts, each
                // case-insensitively through toUpperCase; any other value compares idRegistro
                // numerically.
                return opcion == 0 ?
                        item1.getNote().toUpperCase().compareTo(item2.getNote().toUpperCase()) :
                        opcion == 1 ?
                                item1.getGroup().toUpperCase().compareTo(item2.getGroup().toUpperCase()) :
                                opcion == 2 ?
                                        item1.getHost().toUpperCase().compareTo(item2.getHost().toUpperCase()) :
                                        (Integer.valueOf(item1.getIdRegistro())).compareTo((Integer.valueOf(item2.getIdRegistro())));
            }
        });
    }

    /**
     * Holds one host entry. Its id, view type, swipe reaction and text are fixed at construction,
     * while addItem can change the connection fields through the setters.
     */
    public static final class ConcreteData extends Data {
        private final long mId;
        private final String mText;
        private final int mViewType;
        private final int mSwipeReaction;
        private String host;
        private String puerto;
        private String usuario;
        private String note;
        private String group;
        private String clave;
        private boolean ssl;
        private boolean keep;
        private boolean anonymous;
        private String rb;
        private String ultimaCone;
        private int idRegistro;
        private int puertogra;

        private boolean mPinned;
        private boolean mPinnedToSwipeLeft;

        public ConcreteData(long id, int viewType, final String text, int swipeReaction,
                            boolean pinned, final String host, final String puerto,
                            final String usuario, final String note, final String clave,
                            final boolean ssl, final boolean keep, final boolean anonymous,
                            final String group, final String rb, final String ultimaCone,
                            final int idRegistro, final int puertogra
        ) {
            mId = id;
            mViewType = viewType;
            // mText is the empty string whatever text is passed, and getText and toString both
            // return it.
            mText = "";
            mSwipeReaction = swipeReaction;
            this.host = host;
            this.puerto = puerto;
            this.usuario = usuario;
            this.note = note;
            this.group = group;
            this.clave = clave;
            this.ssl = ssl;
            this.keep = keep;
            this.anonymous = anonymous;
            this.rb = rb;
            this.ultimaCone = ultimaCone;
            this.idRegistro = idRegistro;
            this.puertogra = puertogra;
        }

        public void setKeep(boolean keep) {
            this.keep = keep;
        }

        public void setAnonymous(boolean anonymous) {
            this.anonymous = anonymous;
        }

        @Override
        public int getPuertogra() {
            return puertogra;
        }

        public void setPuertogra(int puertogra) {
            this.puertogra = puertogra;
        }

        @Override
        public int getIdRegistro() {
            return idRegistro;
        }

        public void setIdRegistro(int idRegistro) {
            this.idRegistro = idRegistro;
        }

        @Override
        public int getViewType() {
            return mViewType;
        }

        @Override
        public long getId() {
            return mId;
        }

        @Override
        public String toString() {
            return mText;
        }

        @Override
        public int getSwipeReactionType() {
            return mSwipeReaction;
        }

        @Override
        public String getText() {
            return mText;
        }

        @Override
        public boolean isPinnedToSwipeLeft() {
            return mPinnedToSwipeLeft;
        }

        @Override
        public void setPinnedToSwipeLeft(boolean pinedToSwipeLeft) {
            mPinnedToSwipeLeft = pinedToSwipeLeft;
        }

        @Override
        public String getHost() {
            return host;
        }

        @Override
        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        @Override
        public String getPuerto() {
            return puerto;
        }

        public void setPuerto(String puerto) {
            this.puerto = puerto;
        }

        public void setHost(String host) {
            this.host = host;
        }

        @Override
        public String getUsuario() {
            return usuario;
        }

        public void setUsuario(String usuario) {
            this.usuario = usuario;
        }

        @Override
        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        @Override
        public String getClave() {
            return clave;
        }

        public void setClave(String clave) {
            this.clave = clave;
        }

        @Override
        public boolean isKeep() {
            return keep;
        }

        @Override
        public boolean isAnonymous() {
            return anonymous;
        }

        @Override
        public boolean isSsl() {
            return ssl;
        }

        public void setSsl(boolean ssl) {
            this.ssl = ssl;
        }

        @Override
        public String getRb() {
            return rb;
        }

        public void setRb(String rb) {
            this.rb = rb;
        }

        @Override
        public String getUltimaCone() {
            return ultimaCone;
        }

        public void setUltimaCone(String ultimaCone) {
            this.ultimaCone = ultimaCone;
        }

        @Override
        public boolean isPinned() {
            return mPinned;
        }

        @Override
        public void setPinned(boolean pinned) {
            mPinned = pinned;
        }
    }
}
