/*
 * Defines what a list view needs from a host list: it can read entries by position, filter and
 * sort them, move or remove them, and restore a removal. Data describes one entry's connection
 * fields together with its view, swipe and pin state.
 */
package advrecyclerview.common.data;

public abstract class AbstractDataProvider {
    public abstract static class Data {
        public abstract long getId();

        public abstract String getText();

        public abstract String getHost();

        public abstract String getPuerto();

        public abstract String getUsuario();

        public abstract String getNote();

        public abstract String getGroup();

        public abstract String getClave();

        public abstract boolean isAnonymous();

        public abstract boolean isKeep();

        public abstract boolean isSsl();

        public abstract String getRb();

        public abstract String getUltimaCone();

        public abstract int getIdRegistro();

        public abstract int getPuertogra();

        public abstract int getViewType();

        public abstract int getSwipeReactionType();

        public abstract boolean isPinned();

        public abstract void setPinned(boolean pinned);

        public abstract boolean isPinnedToSwipeLeft();

        public abstract void setPinnedToSwipeLeft(boolean pinned);
    }

    public abstract int getCount();

    public abstract Data getItem(int index);

    public abstract void filtarData(String filter);

    public abstract void ordenar(int orderby);

    public abstract Data getItemRemovido();

    /**
     * Returns the position where the last removed entry was put back; the subclass shown returns
     * -1 when nothing is waiting to be restored.
     */
    public abstract int undoLastRemoval();

    public abstract void moveItem(int fromPosition, int toPosition);

    public abstract void removeItem(int position);

    /**
     * Does nothing here, so a provider that supports adding or editing entries has to override it.
     */
    public void addItem(int posicion, int nuevaPos, ExampleDataProvider.ConcreteData item, int diferencia) {
    }
}
