package ly.img.android.pesdk.ui.model.state;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ly.img.android.pesdk.annotations.StateEvents;
import ly.img.android.pesdk.backend.model.config.ColorAsset;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.ui.panels.item.ColorItem;
import ly.img.android.pesdk.ui.panels.item.ColorPipetteItem;
import ly.img.android.pesdk.ui.panels.item.FontItem;
import ly.img.android.pesdk.ui.panels.item.FontPreviewItem;
import ly.img.android.pesdk.ui.text.R;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;
import ly.img.android.pesdk.utils.DataSourceArrayList;

/**
 * This class contains configuration settings for the text tool.
 */
public class UiConfigText extends Settings<UiConfigText.Event> implements Parcelable {
    /**
     * Use this enum to select an event to subscribe to.
     */
    @StateEvents
    enum Event {
        CONFIG_DIRTY
    }

    private DataSourceIdItemList<FontItem> fontList = new DataSourceIdItemList<FontItem>();

    private DataSourceIdItemList<FontPreviewItem> bigFontList = new DataSourceIdItemList<FontPreviewItem>();

    private DataSourceArrayList<ColorItem> colorList = new DataSourceArrayList<ColorItem>();
    private DataSourceArrayList<ColorItem> textColorList = new DataSourceArrayList<ColorItem>();
    private DataSourceArrayList<ColorItem> textBackgroundColorList = new DataSourceArrayList<ColorItem>();

    @ColorInt
    private Integer defaultTextColor = null;
    @ColorInt
    private Integer defaultTextBackgroundColor = null;
    private String defaultFontId = null;
    private Paint.Align defaultTextAlignment = null;


    {
        // Keeps bigFontList mirroring fontList, whichever constructor runs. The before-remove hooks
        // stay empty because the rebuild runs after the removal is done.
        fontList.addCallback(new DataSourceArrayList.Callback() {
            @Override
            public void listInvalid(List data) {
                bigFontList.clear();
                // Every change to fontList rebuilds the whole preview list from scratch. Clearing
                // first keeps the preview list from holding duplicates, since the conversion only
                // appends.
                convertToFontPreviewItemList(((DataSourceIdItemList<FontItem>) data), getFontPreviewList());
            }

            @Override
            public void listItemChanged(List data, int index) {
                bigFontList.clear();
                convertToFontPreviewItemList(((DataSourceIdItemList<FontItem>) data), getFontPreviewList());
            }

            @Override
            public void listItemAdded(List data, int index) {
                bigFontList.clear();
                convertToFontPreviewItemList(((DataSourceIdItemList<FontItem>) data), getFontPreviewList());
            }

            @Override
            public void listItemsAdded(List data, int from, int to) {
                bigFontList.clear();
                convertToFontPreviewItemList(((DataSourceIdItemList<FontItem>) data), getFontPreviewList());
            }

            @Override
            public void beforeListItemRemoved(List data, int index) {

            }

            @Override
            public void listItemRemoved(List data, int index) {
                bigFontList.clear();
                convertToFontPreviewItemList(((DataSourceIdItemList<FontItem>) data), getFontPreviewList());
            }

            @Override
            public void beforeListItemsRemoved(List data, int from, int to) {

            }

            @Override
            public void listItemsRemoved(List data, int from, int to) {
                bigFontList.clear();
                convertToFontPreviewItemList(((DataSourceIdItemList<FontItem>) data), getFontPreviewList());
            }
        });
    }

    public UiConfigText() {
        super(Event.class);

        // Shared palette of 15 colors that the text and background lists below are built from.
        // Changing it after the constructor does not update those lists.
        colorList.add(new ColorItem(R.string.pesdk_common_title_whiteColor, new ColorAsset(Color.WHITE)));
        colorList.add(new ColorItem(R.string.pesdk_common_title_grayColor, new ColorAsset(0xFF7D7D7D)));
        colorList.add(new ColorItem(R.string.pesdk_common_title_blackColor, new ColorAsset(Color.BLACK)));
        colorList.add(new ColorItem(R.string.pesdk_common_title_lightBlueColor, new ColorAsset(0xFF66CCFF)));
        colorList.add(new ColorItem(R.string.pesdk_common_title_blueColor, new ColorAsset(0xFF6686FF)));
        colorList.add(new ColorItem(R.string.pesdk_common_title_purpleColor, new ColorAsset(0xFF8666FF)));
        colorList.add(new ColorItem(R.string.pesdk_common_title_orchidColor, new ColorAsset(0xFFBD67E3)));
        colorList.add(new ColorItem(R.string.pesdk_common_title_pinkColor, new ColorAsset(0xFFFF65CB)));
        colorList.add(new ColorItem(R.string.pesdk_common_title_redColor, new ColorAsset(0xFFE75050)));
        colorList.add(new ColorItem(R.string.pesdk_common_title_orangeColor, new ColorAsset(0xFFF28855)));
        colorList.add(new ColorItem(R.string.pesdk_common_title_goldColor, new ColorAsset(0xFFFECC66)));
        colorList.add(new ColorItem(R.string.pesdk_common_title_yellowColor, new ColorAsset(0xFFFFF763)));
        colorList.add(new ColorItem(R.string.pesdk_common_title_oliveColor, new ColorAsset(0xFFCBFF65)));
        colorList.add(new ColorItem(R.string.pesdk_common_title_greenColor, new ColorAsset(0xFF9CEF96)));
        colorList.add(new ColorItem(R.string.pesdk_common_title_aquamarinColor, new ColorAsset(0xFF54FFEA)));


        // The pipette item goes first. The default color lookups skip leading pipette items, so
        // this default resolves to white.
        textColorList.add(new ColorPipetteItem(R.string.pesdk_common_title_pipettableColor));
        textColorList.addAll(colorList);

        textBackgroundColorList.add(new ColorPipetteItem(R.string.pesdk_common_title_pipettableColor));
        // Transparent sits right after the pipette, so with no explicit setting the default
        // background is transparent, not white.
        textBackgroundColorList.add(new ColorItem(R.string.pesdk_common_title_transparentColor,
                new ColorAsset(Color.TRANSPARENT)));
        textBackgroundColorList.addAll(colorList);
    }

    /**
     * Set the default Font List for the Text Tool
     * <p>
     * If this is not set an exception was thrown.
     *
     * @param fontList List of fonts you want to use.
     * @return this
     */
    public UiConfigText setFontList(ArrayList<FontItem> fontList) {
        this.fontList.set(fontList);
        return this;
    }

    /**
     * Returns the font preview list {@link FontPreviewItem}.
     * This list contains all font item in the {@link UiConfigText#fontList}.
     *
     * @return {@link FontPreviewItem} item
     */
    public DataSourceIdItemList<FontPreviewItem> getFontPreviewList() {
        return bigFontList;
    }

    /**
     * Set the default Font List for the Text Tool
     * <p>
     * If this is not set an exception was thrown.
     *
     * @param fontList Font lists you want to use, joined in order.
     * @return this
     */
    @SafeVarargs
    public final UiConfigText setFontList(ArrayList<FontItem>... fontList) {
        // Clears the list and then appends each given list in argument order. Duplicate ids are
        // kept as given.
        this.fontList.clear();
        for (ArrayList<FontItem> item: fontList){
            this.fontList.addAll(item);
        }
        return this;
    }

    private DataSourceIdItemList<FontPreviewItem> convertToFontPreviewItemList(@NonNull final DataSourceIdItemList<FontItem> fontItems,
                                                                               @NonNull final DataSourceIdItemList<FontPreviewItem> fontPreviewItems) {
        // Only appends. The caller must clear the target first or entries pile up.
        for (FontItem item : fontItems) {
            fontPreviewItems.add(new FontPreviewItem(item.getId(), item.getName()));
        }
        return fontPreviewItems;
    }

    /**
     * Set the default Text Font List for the Text Tool
     * <p>
     * If this is not set an exception was thrown.
     *
     * @param fontList Varargs of Font you want to use.
     * @return this
     */
    public UiConfigText setFontList(FontItem... fontList) {
        this.fontList.set(Arrays.asList(fontList));
        return this;
    }


    /**
     * Set the text background color list.
     * <p>
     * You can use a {@link ly.img.android.pesdk.backend.model.config.ColorAsset} as the ColorItem getData().
     *
     * @param textBackgroundColorList List of {@link ColorItem} with a {@link ly.img.android.pesdk.backend.model.config.ColorAsset} as getData()
     * @return this
     */
    public UiConfigText setTextBackgroundColorList(ArrayList<ColorItem> textBackgroundColorList) {
        this.textBackgroundColorList.set(textBackgroundColorList);
        return this;
    }

    /**
     * Set the Text background color list
     * <p>
     * You can use a {@link ly.img.android.pesdk.backend.model.config.ColorAsset} as the ColorItem getData().
     *
     * @param textBackgroundColorList Array with {@link ColorItem} containing a {@link ly.img.android.pesdk.backend.model.config.ColorAsset} as getData()
     * @return this
     */
    public UiConfigText setTextBackgroundColorList(ColorItem... textBackgroundColorList) {
        this.textBackgroundColorList.set(Arrays.asList(textBackgroundColorList));
        return this;
    }

    /**
     * Set the Text color list
     * <p>
     * You can use a {@link ly.img.android.pesdk.backend.model.config.ColorAsset} as the ColorItem getData().
     *
     * @param textColorList List of {@link ColorItem} with a {@link ly.img.android.pesdk.backend.model.config.ColorAsset} as getData()
     * @return this
     */

    public UiConfigText setTextColorList(ArrayList<ColorItem> textColorList) {
        this.textColorList.set(textColorList);
        return this;
    }

    /**
     * Set the Text color list
     * <p>
     * You can use a {@link ly.img.android.pesdk.backend.model.config.ColorAsset} as the ColorItem getData().
     *
     * @param textColorList Array with {@link ColorItem} containing a {@link ly.img.android.pesdk.backend.model.config.ColorAsset} as getData()
     * @return this
     */
    public UiConfigText setTextColorList(ColorItem... textColorList) {
        this.textColorList.set(Arrays.asList(textColorList));
        return this;
    }


    /**
     * Returns the default font id.
     * <p>
     * if no getter was called or there is no default id, then it returns the first ID in the
     * {@link FontItem} List.
     *
     * @return The font id of the default font
     */
    @NonNull
    public String getDefaultFontId() {
        // Caches the first font id on first call. Later changes to fontList do not alter the
        // default once it has been read.
        if (defaultFontId != null) {
            return defaultFontId;
        } else if (fontList.size() > 0) {
            return defaultFontId = fontList.get(0).getId();
        } else {
            // An empty font list with no explicit default fails here at runtime, not when the
            // config is built.
            throw new RuntimeException("The UiConfigText.fontList is empty, please provide at minimum one item "
                    + "or set UiConfigText.setDefaultFont(String id)");
        }
    }

    /**
     * Sets the default font id.
     * <p>
     * if no getter was called or there is no default id, then it returns the first ID in the
     * {@link FontItem} List.
     *
     * @param defaultFont The string font id of the default font
     * @return The UiConfigText to modify
     */
    public UiConfigText setDefaultFontId(@NonNull String defaultFont) {
        this.defaultFontId = defaultFont;
        return this;
    }


    /**
     * Sets the default text color.
     * <p>
     * If none is set, the color of the first non-pipette item in the
     * {@link ColorItem} List is used.
     *
     * @param defaultColor the default color
     * @return The UiConfigText to modify
     */
    public UiConfigText setDefaultTextColor(int defaultColor) {
        this.defaultTextColor = defaultColor;
        return this;
    }

    /**
     * Gets the default text color.
     * <p>
     * If none is set, the color of the first non-pipette item in the
     * {@link ColorItem} List is used.
     *
     * @return The default color
     */
    @ColorInt
    public int getDefaultTextColor() {
        if (defaultTextColor != null) {
            return defaultTextColor;
        } else if (textColorList.size() > 0) {
            // Takes the first item that is not a pipette. If every item is a pipette, the loop
            // ends on the last pipette, and its data must then be a ColorAsset or the cast fails.
            ColorItem color = null;

            for (ColorItem item : textColorList) {
                color = item;
                if (!(color instanceof ColorPipetteItem)) {
                    break;
                }
            }

            // Stores the result, so later edits to textColorList do not move the default after the
            // first read.
            return defaultTextColor = ((ColorAsset) color.getData()).getColor();

        } else {
            throw new RuntimeException("The UiConfigText.textColorList is empty, please provide "
                    + "at minimum one item or set UiConfigText.setDefaultTextColor(int color)");
        }
    }

    /**
     * Sets the default background color for text.
     * <p>
     * If none is set, the color of the first non-pipette item in the
     * {@link ColorItem} List is used.
     *
     * @param defaultColor the default background color
     * @return The UiConfigText you modified
     */
    public UiConfigText setDefaultTextBackgroundColor(int defaultColor) {
        this.defaultTextBackgroundColor = defaultColor;
        return this;
    }

    /**
     * Sets the alignment for the text.
     *
     * @param defaultAlignment Paint.Align for the text
     * @return The UiConfigText you modified
     */
    public UiConfigText setDefaultTextAlignment(Paint.Align defaultAlignment) {
        this.defaultTextAlignment = defaultAlignment;
        return this;
    }

    /**
     * Gets the default background color for text.
     * <p>
     * If none is set, the color of the first non-pipette item in the
     * {@link ColorItem} List is used.
     *
     * @return the default background color
     */
    @ColorInt
    public int getDefaultTextBackgroundColor() {
        if (defaultTextBackgroundColor != null) {
            return defaultTextBackgroundColor;
        } else if (textBackgroundColorList.size() > 0) {

            // Same rule as getDefaultTextColor. With the constructor defaults this resolves to
            // transparent.
            ColorItem color = null;

            for (ColorItem item : textBackgroundColorList) {
                color = item;
                if (!(color instanceof ColorPipetteItem)) {
                    break;
                }
            }

            // Caches the resolved background color for later calls.
            return defaultTextBackgroundColor = ((ColorAsset) color.getData()).getColor();
        } else {
            throw new RuntimeException("The UiConfigText.textBackgroundColorList is empty, please provide "
                    + "at minimum one item or set UiConfigText.setDefaultTextBackgroundColor(int color)");
        }
    }

    /**
     * Gets the default text alignment.
     * <p>
     * If none is set, {@link Paint.Align#CENTER} is used.
     *
     * @return the default text alignment
     */
    public Paint.Align getDefaultTextAlignment() {
        if (defaultTextAlignment != null) {
            return defaultTextAlignment;
        } else {
            // CENTER is stored on first read, so it becomes the set value from then on.
            return defaultTextAlignment = Paint.Align.CENTER;
        }
    }

    public DataSourceArrayList<ColorItem> getTextColorList() {
        return textColorList;
    }

    public DataSourceArrayList<ColorItem> getTextBackgroundColorList() {
        return textBackgroundColorList;
    }

    public DataSourceIdItemList<FontItem> getFontList() {
        return fontList;
    }

    /**
     * Always false, so this config never reports changes or non-default values, whatever the
     * setters did.
     */
    @Override
    public boolean hasChanges() {
        return false;
    }

    @Override
    public boolean hasNonDefaults() {
        return false;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly.
        super.writeToParcel(dest, flags);
        dest.writeList(this.fontList);
        dest.writeList(this.bigFontList);
        dest.writeList(this.textColorList);
        dest.writeList(this.textBackgroundColorList);
        // writeValue keeps null, so an unset color is still unset after a round trip and is
        // resolved again from the list.
        dest.writeValue(this.defaultTextColor);
        dest.writeValue(this.defaultTextBackgroundColor);
        dest.writeString(this.defaultFontId);
        dest.writeSerializable(this.defaultTextAlignment);
    }

    protected UiConfigText(Parcel in) {
        super(in);
        // The lists are rebuilt from the parcel, replacing the constructor's defaults. The font list
        // is filled in place, so it keeps the callback that rebuilds the previews.
        this.fontList.addAll(DataSourceIdItemList.createTypedDataSourceIdItemList(in, FontItem.class.getClassLoader()));
        this.bigFontList = DataSourceIdItemList.createTypedDataSourceIdItemList(in, FontPreviewItem.class.getClassLoader());
        this.textColorList = DataSourceArrayList.createTypedDataSourceArrayList(in, ColorItem.class.getClassLoader());
        this.textBackgroundColorList = DataSourceArrayList.createTypedDataSourceArrayList(in, ColorItem.class.getClassLoader());
        this.defaultTextColor = (Integer) in.readValue(Integer.class.getClassLoader());
        this.defaultTextBackgroundColor = (Integer) in.readValue(Integer.class.getClassLoader());
        this.defaultFontId = in.readString();
        this.defaultTextAlignment = (Paint.Align) in.readSerializable();
    }

    public static final Parcelable.Creator<UiConfigText> CREATOR = new Parcelable.Creator<UiConfigText>() {
        @Override
        public UiConfigText createFromParcel(Parcel source) {
            return new UiConfigText(source);
        }

        @Override
        public UiConfigText[] newArray(int size) {
            return new UiConfigText[size];
        }
    };

}
