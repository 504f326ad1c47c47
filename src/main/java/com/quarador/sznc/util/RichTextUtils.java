/*
 * Turns an HTML string into styled text in a TextView, loading each image over the network after
 * the text is shown. Html.fromHtml calls the image getter once for each img tag; the getter
 * returns an empty LevelListDrawable at once and starts a Glide load that later puts the picture
 * into it as level 1. After a load the drawable is sized to the view's content width at its own
 * aspect ratio, and the text is set again so the line heights follow. Links in the text are made
 * tappable.
 */
package com.quarador.sznc.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Shows the server's rich text (HTML) in a TextView.
 */
public class RichTextUtils {

    /**
     * Renders html in textView. Each &lt;img&gt; starts empty and is filled in when Glide has
     * loaded its URL, scaled to the width of the TextView. Null html shows nothing.
     */
    public static void showRichHtmlWithImageUrl(final TextView textView, String html) {
        if (textView == null) {
            return;
        }
        if (html == null) {
            textView.setText("");
            return;
        }
        Html.ImageGetter imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                final LevelListDrawable holder = new LevelListDrawable();
                // Zero bounds make a pending image take up no space until its load finishes.
                holder.setBounds(0, 0, 0, 0);
                if (source == null || source.isEmpty()) {
                    return holder;
                }
                if (source.startsWith("//")) {
                    source = "http:" + source;
                } else if (!source.startsWith("http") && !source.startsWith("file") && !source.startsWith("content")) {
                    source = "http://" + source;
                }
                // Using the application context ties the request to the app's lifecycle, not to
                // the screen's.
                Glide.with(textView.getContext().getApplicationContext())
                        .load(source)
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                // Content width, for example 1080 minus 30 + 30 padding gives
                                // 1020.
                                int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                                // The floor of 1 guards the division below against zero and
                                // against drawables that report -1.
                                int intrinsicWidth = Math.max(resource.getIntrinsicWidth(), 1);
                                int intrinsicHeight = Math.max(resource.getIntrinsicHeight(), 1);
                                // Before layout the width is 0, so the image keeps its natural
                                // width.
                                if (width <= 0) {
                                    width = intrinsicWidth;
                                }
                                // The long cast keeps the product from overflowing; an 800×600
                                // image in 1020 pixels gives 600 * 1020 / 800 = 765 high.
                                int height = (int) ((long) intrinsicHeight * width / intrinsicWidth);
                                resource.setBounds(0, 0, width, height);
                                // The range 1..1 holds only this image, and setLevel(1) selects
                                // it; the holder's own bounds are what the text layout measures.
                                holder.addLevel(1, 1, resource);
                                holder.setBounds(0, 0, width, height);
                                holder.setLevel(1);
                                // Setting the same text again makes the TextView lay out the
                                // new image size.
                                textView.setText(textView.getText());
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
                return holder;
            }
        };
        Spanned spanned;
        // Legacy mode on newer systems gives the same parsing as the older overload used below
        // them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
        } else {
            spanned = Html.fromHtml(html, imageGetter, null);
        }
        textView.setText(spanned);
        // Without this movement method, link spans in the text do not respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
