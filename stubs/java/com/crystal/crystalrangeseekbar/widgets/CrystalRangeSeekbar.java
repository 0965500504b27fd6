// Stand-in for Crystal Range Seekbar (com.crystal:crystalrangeseekbar), which no registry here
// serves: the two-thumb range bar view the video controller layout inflates. Nothing in the app
// reads or sets it, so it only draws its track and both thumbs.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CrystalRangeSeekbar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        paint.setColor(Color.GRAY);
        canvas.drawRect(radius, radius - 2, getWidth() - radius, radius + 2, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(radius, radius, radius, paint);
        canvas.drawCircle(getWidth() - radius, radius, radius, paint);
    }
}
