package ru.elbevia.utils.ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.view.View;

import ru.elbevia.utils.rating.R;

/**
 * Placeholder shown while no ad is loaded: a black fill with a gray border and a centred logo.
 */
public class EmptyAdvertising extends View
{
	private Bitmap logo = null;
	private Paint mEmptyPaint = new Paint();
	private Paint mBodyAd = new Paint();
	private Paint mBorderAd = new Paint();

	public EmptyAdvertising(Context context)
	{
		super(context);
		// Decoded once per instance; draw assumes the logo is not null.
		logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_for_ad);
		mBorderAd.setColor(Color.GRAY);
		mBorderAd.setStyle(Style.STROKE);
		mBodyAd.setColor(Color.BLACK);
		mBodyAd.setStyle(Style.FILL);
	}

	/**
	 * The border's right and bottom edges are inset by one pixel so the stroke stays inside the
	 * view. With a 480x80 view and a 200x50 logo, the logo is drawn at (140, 15).
	 */
	@Override
	public void draw(Canvas canvas)
	{
		// Сначала выводим фон
		canvas.drawRect(0, 0, getWidth(), getHeight(), mBodyAd);

		// Потом рамку
		canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, mBorderAd);

		// И посередине лого
		canvas.drawBitmap(logo, (getWidth() - logo.getWidth()) / 2, (getHeight() - logo.getHeight()) / 2, mEmptyPaint);

	}
}
