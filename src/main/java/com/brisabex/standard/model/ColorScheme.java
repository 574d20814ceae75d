/*
 * Holds one colour theme: an id plus nine colour strings. ColorSchemeDao fills it through the
 * ten-argument constructor and reads it back through the plain getters when saving. The Code
 * getters give views ready colour ints; each call parses its string again, so nothing is cached.
 */
package com.brisabex.standard.model;

import android.graphics.Color;

/**
 * Colours are stored as "#RRGGBB" strings; each getXxxCode() returns the parsed colour int.
 */
public class ColorScheme {
    /**
     * Primary key; ColorSchemeDao binds it to the ID column and returns it as the entity key.
     */
    private String id;
    private String colorBackground1;
    private String colorButton1;
    private String colorButton2;
    private String colorColumn1;
    private String colorColumn2;
    private String colorFont1;
    private String colorFont3;
    private String colorMargin1;
    private String colorMargin2;

    /**
     * Argument order matches the COLOR_SCHEME column order that ColorSchemeDao.readEntity reads
     * from the cursor.
     */
    public ColorScheme(String id, String colorBackground1, String colorButton1, String colorButton2,
                       String colorColumn1, String colorColumn2, String colorFont1,
                       String colorFont3, String colorMargin1, String colorMargin2) {
        this.id = id;
        this.colorBackground1 = colorBackground1;
        this.colorButton1 = colorButton1;
        this.colorButton2 = colorButton2;
        this.colorColumn1 = colorColumn1;
        this.colorColumn2 = colorColumn2;
        this.colorFont1 = colorFont1;
        this.colorFont3 = colorFont3;
        this.colorMargin1 = colorMargin1;
        this.colorMargin2 = colorMargin2;
    }

    /**
     * Leaves every field null; with no setters in this class, only the full constructor gives a
     * usable scheme.
     */
    public ColorScheme() {
    }

    public String getId() {
        return id;
    }

    public String getColorBackground1() {
        return colorBackground1;
    }

    public String getColorButton1() {
        return colorButton1;
    }

    public String getColorButton2() {
        return colorButton2;
    }

    public String getColorColumn1() {
        return colorColumn1;
    }

    public String getColorColumn2() {
        return colorColumn2;
    }

    public String getColorFont1() {
        return colorFont1;
    }

    public String getColorFont3() {
        return colorFont3;
    }

    public String getColorMargin1() {
        return colorMargin1;
    }

    public String getColorMargin2() {
        return colorMargin2;
    }

    /**
     * Color.parseColor adds full opacity to a six-digit value, so "#FF8800" becomes 0xFFFF8800; a
     * string it cannot parse makes it throw IllegalArgumentException rather than return a default.
     */
    public int getColorBackground1Code() {
        return Color.parseColor(colorBackground1);
    }

    public int getColorButton1Code() {
        return Color.parseColor(colorButton1);
    }

    public int getColorButton2Code() {
        return Color.parseColor(colorButton2);
    }

    public int getColorColumn1Code() {
        return Color.parseColor(colorColumn1);
    }

    public int getColorColumn2Code() {
        return Color.parseColor(colorColumn2);
    }

    public int getColorFont1Code() {
        return Color.parseColor(colorFont1);
    }

    public int getColorFont3Code() {
        return Color.parseColor(colorFont3);
    }

    public int getColorMargin1Code() {
        return Color.parseColor(colorMargin1);
    }

    public int getColorMargin2Code() {
        return Color.parseColor(colorMargin2);
    }
}
