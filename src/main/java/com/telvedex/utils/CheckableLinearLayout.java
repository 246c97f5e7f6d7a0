/*
 * A list row that acts as a Checkable by passing its checked state to a CheckedTextView child and
 * recolouring its nested LinearLayouts and their TextViews to show selection. setChecked also adds
 * to or subtracts from the shared Parametros.checked counter, using contado so that repeated calls
 * with the same value change the count only once. onCreateDrawableState adds state_checked while
 * the row is checked, and setChecked calls refreshDrawableState so that state is rebuilt. The
 * CheckedTextView must be found by onFinishInflate; until then isChecked reports false and toggle
 * does nothing.
 */
package com.telvedex.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvedex.R;

public class CheckableLinearLayout extends LinearLayout implements Checkable {

    private CheckedTextView _checkbox;
    // Whether this row is counted in the shared Parametros.checked.
    private boolean contado;
    /**
     * Merged into the drawable state by onCreateDrawableState, so state_checked selectors in
     * backgrounds match while the row is checked.
     */
    private final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // find checked text view
        int cCount = getChildCount();
        // Only direct children are searched, and when there are several CheckedTextViews the last
        // one wins; with none, _checkbox stays null.
        for (int i = 0; i < cCount; i++) {
            View v = getChildAt(i);
            if (v instanceof CheckedTextView) {
                _checkbox = (CheckedTextView) v;
            }
        }
    }

    @Override
    public boolean isChecked() {
        return _checkbox != null ? _checkbox.isChecked() : false;
    }

    @Override
    public void setChecked(boolean checked) {
        // Without a CheckedTextView the row still recolours and still changes the counter below;
        // only the stored checked state is lost.
        if (_checkbox != null) {
            _checkbox.setChecked(checked);
        }
        if (checked){
            int cCount = getChildCount();
            // The shared Parametros.checked count moves only when the row's state changes.
            if(!contado) Parametros.checked=Parametros.checked+1;
            contado=true;
            // Only direct LinearLayout children and their direct TextView children are painted;
            // deeper views keep their colours.
            for (int i = 0; i < cCount; i++) {
                View v = getChildAt(i);
                if (v instanceof LinearLayout) {
                    LinearLayout l = (LinearLayout) v;
                    l.setBackgroundColor(this.getResources().getColor(R.color
                            .lista_selected));
                    int hijosText = l.getChildCount();
                    for(int j=0; j<hijosText; j++){
                        View vT=l.getChildAt(j);
                        if (vT instanceof TextView) {
                            TextView nameTV=(TextView) vT;
                            nameTV.setTextColor(this.getResources().getColor(R.color.rojo));
                            nameTV.setBackgroundColor(this.getResources().getColor(R
                                            .color.lista_selected)
                            );
                        }
                    }
                }
            }
        }else{
            int cCount = getChildCount();
            // Default text colour for an unselected row, kept unless a status field below
            // overrides it.
            int colorTexto = this.getResources().getColor(R.color.text_tab_selected);
            if(contado) Parametros.checked=Parametros.checked-1;
            contado=false;
            for (int i = 0; i < cCount; i++) {
                View v = getChildAt(i);
                if (v instanceof LinearLayout) {
                    LinearLayout l = (LinearLayout) v;
                    int hijosText = l.getChildCount();
                    for(int j=0; j<hijosText; j++){
                        View vT=l.getChildAt(j);
                        if (vT instanceof TextView) {
                            TextView nameTV=(TextView) vT;
                            int id=nameTV.getId();
                            // A status TextView decides the row's text colour: text containing "X"
                            // gives gris, otherwise text containing "I" gives rojo, otherwise the
                            // default stays. For example, "XI" gives gris because "X" is tested
                            // first. If several status fields match, the last one visited sets the
                            // colour.
                            if(id==R.id.estatus ||
                                    id==R.id.estatusL2 ||
                                    id==R.id.estatusL3 ||
                                    id==R.id.estatusL31 ||
                                    id==R.id.estatusL5 ||
                                    id==R.id.estatusL51 ||
                                    id==R.id.estatusL9 ||
                                    id==R.id.estatusL6 ||
                                    id==R.id.estatusL61 ||
                                    id==R.id.estatusL71 ||
                                    id==R.id.estatusL41 ||
                                    id==R.id.estatusL7 ||
                                    id==R.id.estatusL8 ||
                                    id==R.id.estatusL10 ||
                                    id==R.id.estatusL101 ||
                                    id==R.id.estatusL11 ||
                                    id==R.id.estatusL12 ||
                                    id==R.id.estatusL121
                                    ){
                                String texto = nameTV.getText().toString();
                                if(texto!=null){
                                    if(texto.contains("X")){
                                        colorTexto = this.getResources().getColor(R.color.gris);
                                    }else if(texto.contains("I")){
                                        colorTexto = this.getResources().getColor(R.color.rojo);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Second pass, run after the colour is fully chosen, so every TextView in the row gets
            // the same status-based colour and the fondo background.
            for (int i = 0; i < cCount; i++) {
                View v = getChildAt(i);
                if (v instanceof LinearLayout) {
                    LinearLayout l = (LinearLayout) v;

                    l.setBackgroundColor(this.getResources().getColor(R.color
                            .fondo));
                    int hijosText = l.getChildCount();
                    for(int j=0; j<hijosText; j++){
                        View vT=l.getChildAt(j);
                        if (vT instanceof TextView) {
                            TextView nameTV=(TextView) vT;
                            nameTV.setTextColor(colorTexto);
                            nameTV.setBackgroundColor(this.getResources().getColor(R
                                            .color.fondo)
                            );
                        }
                    }
                }
            }

        }

        // Rebuilds the drawable state through onCreateDrawableState, so the checked state merged
        // there matches the new value.
        refreshDrawableState();
        invalidate();
    }

    @Override
    public void toggle() {
        // Toggles from the CheckedTextView's state, not from contado, so a row without one cannot
        // be toggled.
        if (_checkbox != null) {
            setChecked(!_checkbox.isChecked());
        }
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so CHECKED_STATE_SET, which holds one state, can be merged
        // without overflowing the array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }
}
