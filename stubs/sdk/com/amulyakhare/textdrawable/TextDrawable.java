// Stand-in for amulyakhare's TextDrawable (not served anywhere): a round or rectangular coloured shape with
// centred text, built by the same builder calls. Only the members the app calls.
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;

public class TextDrawable extends ShapeDrawable {
    private final Paint textPaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final String text;
    private final int width, height, fontSize, borderThickness;

    private TextDrawable(Builder b) {
        super(b.shape);
        text = b.toUpperCase ? b.text.toUpperCase() : b.text;
        width = b.width;
        height = b.height;
        fontSize = b.fontSize;
        borderThickness = b.borderThickness;
        getPaint().setColor(b.color);
        textPaint.setColor(b.textColor);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(b.isBold);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(b.font);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStrokeWidth(b.borderThickness);
        borderPaint.setColor(darker(b.color));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(b.borderThickness);
    }

    private static int darker(int color) {
        return Color.rgb((int) (0.9f * Color.red(color)), (int) (0.9f * Color.green(color)), (int) (0.9f * Color.blue(color)));
    }

    public static IShapeBuilder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        if (borderThickness > 0) {
            android.graphics.RectF rect = new android.graphics.RectF(r);
            rect.inset(borderThickness / 2f, borderThickness / 2f);
            if (getShape() instanceof OvalShape) canvas.drawOval(rect, borderPaint); else canvas.drawRect(rect, borderPaint);
        }
        int count = canvas.save();
        canvas.translate(r.left, r.top);
        int w = width < 0 ? r.width() : width;
        int h = height < 0 ? r.height() : height;
        textPaint.setTextSize(fontSize < 0 ? Math.min(w, h) / 2f : fontSize);
        canvas.drawText(text, w / 2f, h / 2f - ((textPaint.descent() + textPaint.ascent()) / 2), textPaint);
        canvas.restoreToCount(count);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    public interface IConfigBuilder {
        IConfigBuilder width(int width);
        IConfigBuilder height(int height);
        IConfigBuilder textColor(int color);
        IConfigBuilder withBorder(int thickness);
        IConfigBuilder useFont(Typeface font);
        IConfigBuilder fontSize(int size);
        IConfigBuilder bold();
        IConfigBuilder toUpperCase();
        IShapeBuilder endConfig();
    }

    public interface IShapeBuilder {
        IConfigBuilder beginConfig();
        TextDrawable buildRect(String text, int color);
        TextDrawable buildRound(String text, int color);
    }

    public static class Builder implements IConfigBuilder, IShapeBuilder {
        private String text = "";
        private int color = Color.GRAY;
        private int borderThickness = 0;
        private int width = -1;
        private int height = -1;
        private Typeface font = Typeface.create("sans-serif-light", Typeface.NORMAL);
        private RectShape shape = new RectShape();
        private int textColor = Color.WHITE;
        private int fontSize = -1;
        private boolean isBold;
        private boolean toUpperCase;

        @Override public IConfigBuilder width(int width) { this.width = width; return this; }
        @Override public IConfigBuilder height(int height) { this.height = height; return this; }
        @Override public IConfigBuilder textColor(int color) { this.textColor = color; return this; }
        @Override public IConfigBuilder withBorder(int thickness) { this.borderThickness = thickness; return this; }
        @Override public IConfigBuilder useFont(Typeface font) { this.font = font; return this; }
        @Override public IConfigBuilder fontSize(int size) { this.fontSize = size; return this; }
        @Override public IConfigBuilder bold() { this.isBold = true; return this; }
        @Override public IConfigBuilder toUpperCase() { this.toUpperCase = true; return this; }
        @Override public IShapeBuilder endConfig() { return this; }
        @Override public IConfigBuilder beginConfig() { return this; }

        @Override
        public TextDrawable buildRect(String text, int color) {
            this.shape = new RectShape();
            this.color = color;
            this.text = text;
            return new TextDrawable(this);
        }

        @Override
        public TextDrawable buildRound(String text, int color) {
            this.shape = new OvalShape();
            this.color = color;
            this.text = text;
            return new TextDrawable(this);
        }
    }
}
