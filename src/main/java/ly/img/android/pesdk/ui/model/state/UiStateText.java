/*
 * Remembers the font, text color, background color and alignment last used by the text tool. Each
 * getter returns the stored value, or on first read copies the default from the UiConfigText
 * fetched in onBind and keeps it, so later changes to those defaults no longer reach this state. A
 * getter that needs a default must run only after onBind.
 */
package ly.img.android.pesdk.ui.model.state;

import android.graphics.Paint;
import android.support.annotation.NonNull;

import ly.img.android.pesdk.backend.model.state.manager.ImglyState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public class UiStateText extends ImglyState {
    private String fontId = null;
    private UiConfigText uiConfigText = null;
    private Integer textColor = null;
    private Integer textBackgroundColor = null;
    private Paint.Align textAlignment = null;

    @Override
    protected void onBind(@NonNull StateHandler stateHandler) {
        uiConfigText = stateHandler.getStateModel(UiConfigText.class);
    }

    @NonNull
    public String getLatestUsedFontId() {
        // Falls back to the configured default font, which throws when the config has neither a
        // default id nor any font.
        if (fontId == null) {
            fontId = uiConfigText.getDefaultFontId();
        }

        return fontId;
    }

    public Paint.Align getLatestTextAlignment() {
        if (textAlignment == null) {
            textAlignment = uiConfigText.getDefaultTextAlignment();
        }

        return textAlignment;
    }

    public UiStateText setTextAlignment(Paint.Align textAlignment) {
        this.textAlignment = textAlignment;
        return this;
    }

    public UiStateText setFontId(@NonNull String fontId) {
        this.fontId = fontId;
        return this;
    }

    /**
     * Passing null clears the choice, so the next read takes the config default again.
     */
    public UiStateText setTextBackgroundColor(Integer textBackgroundColor) {
        this.textBackgroundColor = textBackgroundColor;
        return this;
    }

    public UiStateText setTextColor(Integer textColor) {
        this.textColor = textColor;
        return this;
    }

    /**
     * Without a stored color, the default is the config's set color or else its first non-pipette
     * list entry.
     */
    public int getLatestUsedTextColor() {
        if (textColor == null) {
            textColor = uiConfigText.getDefaultTextColor();
        }

        return textColor;
    }

    public int getLatestUsedTextBackgroundColor() {
        if (textBackgroundColor == null) {
            textBackgroundColor = uiConfigText.getDefaultTextBackgroundColor();
        }

        return textBackgroundColor;
    }
}
