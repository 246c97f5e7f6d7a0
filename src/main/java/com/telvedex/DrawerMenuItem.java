package com.telvedex;

/**
 * Elemento del menu lateral de MenuOpcionesMD: un texto y el id de su icono.
 */
public class DrawerMenuItem {

    private String text;
    private int icon;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
