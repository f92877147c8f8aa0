/*
 * Runs the text input panel, which both creates new text stickers and edits the selected one.
 * onAttached decides between the two modes from the selected layer and fills the input field. A
 * global layout listener then keeps the action bar, content area and input line count matched to
 * the space the soft keyboard leaves free. The show animation brings the keyboard up when it
 * completes. On detach, the typed text is either written into the edited sticker or added as a new
 * selected text layer, unless the changes are reverted.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import ly.img.android.PESDK;
import ly.img.android.pesdk.backend.model.chunk.RectRecycler;
import ly.img.android.pesdk.backend.model.config.FontAsset;
import ly.img.android.pesdk.backend.model.config.TextStickerConfig;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.text.TextInBoundsDrawer;
import ly.img.android.pesdk.ui.model.state.UiConfigText;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.model.state.UiStateText;
import ly.img.android.pesdk.ui.text.R;
import ly.img.android.pesdk.ui.utils.ViewUtils;
import ly.img.android.pesdk.utils.SetHardwareAnimatedViews;
import ly.img.android.pesdk.utils.VectorUtils;

public class TextToolPanel extends AbstractToolPanel implements ViewTreeObserver.OnGlobalLayoutListener, TextView
    .OnEditorActionListener {
  public static final String TOOL_ID = "imgly_tool_text";

  /**
   * Layout resource that holds the input field, the blurred root view and the content view looked
   * up in onAttached.
   */
  private static final int LAYOUT = R.layout.imgly_panel_tool_text;
  /**
   * Layer list shared with the editor; it tells which layer is selected and receives newly created
   * text layers.
   */
  private LayerListSettings layerSettings;
  /**
   * Sticker config being edited, or the one created by the last onTextChanged call in create mode.
   */
  private TextStickerConfig currentConfig;

  // UI
  private View panelView;
  /**
   * True when the panel opened on a selected text layer, so committing changes that layer's text
   * instead of adding a layer.
   */
  private boolean editMode = false;
  private View blurView;
  private EditText editText;
  /**
   * Used only to measure line height, with the input field's typeface and size, so the line count
   * fits the visible space.
   */
  private TextInBoundsDrawer textMeasure;
  private UiConfigText textConfig;
  private AssetConfig assetConfig;
  private View contentView = null;
  private View actionBar = null;
  private View rootView = null;

  @Keep
  public TextToolPanel(@NonNull final StateHandler stateHandler) {
    super(stateHandler);
    textConfig = stateHandler.getSettingsModel(UiConfigText.class);
    assetConfig = stateHandler.getSettingsModel(AssetConfig.class);
    layerSettings = stateHandler.getSettingsModel(LayerListSettings.class);
  }

  @Nullable
  @Override
  protected Class<? extends Settings>[] getHistorySettings() {
    // Only the layer list is tracked for undo, because this panel changes nothing else.
    return new Class[]{LayerListSettings.class};
  }

  @Override
  protected int getLayoutResource() {
    return LAYOUT;
  }

  @Override
  protected void onAttached(final Context context, @NonNull final View panelView) {
    super.onAttached(context, panelView);

    this.panelView = panelView;
    rootView = panelView.getRootView();
    actionBar = rootView.findViewById(R.id.imglyActionBar);
    // The panel listens for editor actions so that the keyboard's action key closes the panel.
    editText = panelView.findViewById(R.id.textInputField);
    editText.setOnEditorActionListener(this);
    blurView = panelView.findViewById(R.id.rootView);
    contentView = panelView.findViewById(R.id.contentView);

    final TextLayerSettings textLayerSettings = getTextLayerSettings();
    if (textLayerSettings != null) {
      currentConfig = textLayerSettings.getStickerConfig();
    }
    // Edit mode depends on the selected layer being a text layer at attach time.
    editMode = currentConfig != null;

    editText.setText(editMode ? currentConfig.getText() : "");
    editText.setSingleLine(false);
    // Five lines is only a starting value; onGlobalLayout replaces it once the visible height is
    // known.
    editText.setLines(5);
    // Puts the cursor after the existing text so typing appends to it.
    editText.setSelection(editText.getText().length());

    // Registers the layout listener that reacts to the keyboard opening and closing.
    checkKeyboardHeight(true);

    // This runs on the UI thread, so it is set before a later layout pass can call onGlobalLayout,
    // which reads its line height.
    textMeasure = new TextInBoundsDrawer();
    TextPaint textPaint = textMeasure.getPaint();
    textPaint.setTypeface(editText.getTypeface());
    textPaint.setTextSize(editText.getTextSize());
  }

  /**
   * Returns the selected layer only when it is a text layer; no selection or any other layer type
   * gives null.
   */
  private TextLayerSettings getTextLayerSettings() {
    LayerListSettings.LayerSettings layerSettings = this.layerSettings.getSelected();
    if (layerSettings instanceof TextLayerSettings) {
      return ((TextLayerSettings) layerSettings);
    }
    return null;
  }

  @Override
  @NonNull
  protected Animator createShowAnimator(@NonNull final View panelView) {
    AnimatorSet set = new AnimatorSet();
    set.playTogether(
        ObjectAnimator.ofFloat(blurView, "alpha", 0f, 1f),
        ObjectAnimator.ofFloat(blurView, "translationY", blurView.getHeight(), 0)
    );
    set.addListener(new SetHardwareAnimatedViews(blurView));
    set.setDuration(300);
    // onAnimationEnd also fires after a cancel, so the flag makes a canceled show animation hide
    // the keyboard instead of showing it.
    set.addListener(new Animator.AnimatorListener() {
      boolean isCanceled = false;

      @Override
      public void onAnimationStart(Animator animation) {

      }

      @Override
      public void onAnimationCancel(Animator animation) {
        isCanceled = true;
      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }

      @Override
      public void onAnimationEnd(Animator animation) {
        switchKeyboardVisibility(!isCanceled);
      }
    });
    return set;
  }

  @Override
  @NonNull
  protected Animator createExitAnimator(@NonNull final View panelView) {
    AnimatorSet set = new AnimatorSet();
    set.playTogether(
        ObjectAnimator.ofFloat(panelView, "alpha", 1f, 0f),
        ObjectAnimator.ofFloat(panelView, "translationY", 0, panelView.getHeight())
    );
    set.addListener(new SetHardwareAnimatedViews(panelView));
    set.setDuration(300);
    return set;
  }

  /**
   * Passing true (re)starts tracking keyboard height, and passing false stops it and clears the
   * lifts applied to the input field and action bar.
   */
  public void checkKeyboardHeight(boolean check) {
    if (panelView != null) {

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        // The listener is removed first so that repeated calls with true never register it twice;
        // the removal method was renamed at API 16.
        panelView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      } else {
        //noinspection deprecation
        panelView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
      }

      if (check) {
        panelView.getViewTreeObserver().addOnGlobalLayoutListener(this);
      } else {
        editText.setTranslationY(0);
        if (actionBar != null) {
          actionBar.setTranslationY(0);
        }
      }
    }
  }

  /**
   * Focus is requested first because the input method only opens for a focused view.
   */
  public void switchKeyboardVisibility(boolean enable) {
    if (editText != null) {
      InputMethodManager imm = (InputMethodManager) PESDK.getAppSystemService(Context.INPUT_METHOD_SERVICE);
      if (enable) {
        editText.requestFocusFromTouch();
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
      } else {
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
      }
    }
  }

  @Override
  @SuppressWarnings("deprecation")
  public void onGlobalLayout() {
    if (panelView != null) {
      // The visible frame is the window area not covered by the keyboard or system bars; it is
      // recycled at the end of this method.
      final Rect visibleDisplayFrame = ViewUtils.obtainScreenVisibleDisplayFrame(panelView.getRootView());
      final int[] panelViewPos = new int[2];
      panelView.getLocationOnScreen(panelViewPos);
      if (panelViewPos[1] < visibleDisplayFrame.top) {
        panelViewPos[1] += visibleDisplayFrame.top;
      }

      if (editText != null && actionBar != null && contentView != null) {
        // Size:
        contentView.getLayoutParams().height = visibleDisplayFrame.height() - actionBar.getHeight();
        contentView.invalidate();


        final float originActionBarScreenY = ViewUtils.getOriginScreenViewY(actionBar);
        final float originActionBarScreenBottom = originActionBarScreenY + actionBar.getHeight();
        // Keyboard up
        final float offset = originActionBarScreenBottom - visibleDisplayFrame.bottom;
        actionBar.setTranslationY(-Math.max(0, offset));

        // Removes the action bar's current on-screen band from the visible frame, so the later
        // height no longer includes the bar.
        VectorUtils.cutVerticalIntersection(
            visibleDisplayFrame,
            originActionBarScreenY + actionBar.getTranslationY(),
            originActionBarScreenBottom + actionBar.getTranslationY()
        );

        final float originContentViewScreenY = ViewUtils.getOriginScreenViewY(contentView);
        // Only when the bar sits in the upper half of the visible area is the content pushed down
        // far enough to start below the bar's bottom.
        if (originActionBarScreenY < visibleDisplayFrame.centerY()) {
          contentView.setTranslationY(Math.max(0, originActionBarScreenBottom - originContentViewScreenY));
        }

        // Uses the frame as left by the cut call; for example 900 pixels of height with a 60-pixel
        // line height gives 15 lines.
        final float textHeight = visibleDisplayFrame.height() - actionBar.getHeight();
        final float lineHeight = textMeasure.getUnsafeLineHeight();

        final int newLineCount = (int) (textHeight / lineHeight);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
          // getMaxLines needs API 16; the check avoids setting the same value again, since setting
          // lines requests a new layout, which calls this listener again.
          if (newLineCount != editText.getMaxLines()) {
            editText.setMinLines(newLineCount);
            editText.setMaxLines(newLineCount);
          }
        } else {
          // Older versions set the count without comparing, delayed by one second after the
          // layout.
          editText.postDelayed(new Runnable() {
            @Override
            public void run() {
              editText.setMinLines(newLineCount);
              editText.setMaxLines(newLineCount);
            }
          }, 1000);
        }
      }
      // The frame goes back to the pool and must not be touched after this line.
      RectRecycler.recycle(visibleDisplayFrame);
    }
  }

  @Override
  protected int onBeforeDetach(@NonNull final View panelView, boolean revertChanges) {
    super.onBeforeDetach(panelView, revertChanges);

    if (revertChanges) {
      // Reverting drops the selection so that no layer stays selected after the panel is canceled.
      layerSettings.setSelected(null);
    }

    if (blurView != null) {
      // Slides the blurred view down from wherever it currently is, over the same 300 ms as the
      // other panel animations.
      AnimatorSet set = new AnimatorSet();
      set.playTogether(
          ObjectAnimator.ofFloat(blurView, "translationY", blurView.getTranslationY(),
              blurView.getMeasuredHeight())
      );
      set.addListener(new SetHardwareAnimatedViews(panelView));
      set.setDuration(300);
      set.start();
    }

    // The layout listener is removed before the keyboard is hidden, so closing the keyboard does
    // not trigger another resize.
    checkKeyboardHeight(false);
    switchKeyboardVisibility(false);

    if (!revertChanges && editText != null) {
      // Surrounding whitespace is trimmed; an empty result is still passed on to onTextChanged.
      String text = editText.getText().toString().trim();
      onTextChanged(text);
    }
    // 300 matches the slide-out duration started above.
    return 300;
  }

  @Override
  protected void onDetached() {
    // The action bar is looked up again from the panel's root and reset, so it is not left lifted
    // above a closed keyboard.
    rootView = panelView != null ? panelView.getRootView() : null;
    actionBar = rootView != null ? rootView.findViewById(R.id.imglyActionBar) : null;
    if (actionBar != null) {
      actionBar.setTranslationY(0);
    }
  }


  /**
   * In edit mode only the text of the existing config changes, and refreshConfig makes the layer
   * pick it up. Otherwise a new sticker is built from the most recently used font, colors and
   * alignment and is added as the selected layer.
   */
  public void onTextChanged(@NonNull final String text) {
    TextLayerSettings textLayerSettings = getTextLayerSettings();
    UiStateText stateText = getStateHandler().getStateModel(UiStateText.class);

    final FontAsset fontAsset = assetConfig.requireAssetById(FontAsset.class, stateText.getLatestUsedFontId());
    int textColor = stateText.getLatestUsedTextColor();
    final int backgroundColor = stateText.getLatestUsedTextBackgroundColor();
    final Paint.Align textAlign = stateText.getLatestTextAlignment();

    if (editMode && currentConfig != null) {
      currentConfig.setText(text);
      if (textLayerSettings != null) {
        textLayerSettings.refreshConfig();
      }
    } else {
      currentConfig = new TextStickerConfig(text, textAlign, fontAsset, textColor, backgroundColor);
      layerSettings.addAndSelectLayer(new TextLayerSettings(currentConfig));
    }
  }

  @Override
  public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
    // Any editor action, such as Done or Enter, leaves the panel; returning true marks the event
    // as handled.
    getStateHandler().getStateModel(UiStateMenu.class).goBackwards(false);
    return true;
  }
}
