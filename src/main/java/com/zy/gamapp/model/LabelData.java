package com.zy.gamapp.model;

/**
 * One label of a LabelsView: its text, text colour, background drawable and, optionally, a
 * compound drawable on the side given by direction (a Gravity: 3 left, 48 top, 5 right, 80 bottom)
 * with drawablePadding pixels between it and the text.
 */
public class LabelData {
    private final String title;
    private final int color;
    private final int background;
    private final int compoundDrawable;
    private final int direction;
    private final int drawablePadding;

    public LabelData(String title, int color, int background) {
        this(title, color, background, 0, 0, 0);
    }

    public LabelData(String title, int color, int background, int compoundDrawable, int direction, int drawablePadding) {
        this.title = title;
        this.color = color;
        this.background = background;
        this.compoundDrawable = compoundDrawable;
        this.direction = direction;
        this.drawablePadding = drawablePadding;
    }

    public String getTitle() { return title; }
    public int getColor() { return color; }
    public int getBackground() { return background; }
    public int getCompoundDrawable() { return compoundDrawable; }
    public int getDirection() { return direction; }
    public int getDrawablePadding() { return drawablePadding; }
}
