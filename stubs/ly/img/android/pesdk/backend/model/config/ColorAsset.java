// Stand-in of the editor core: one colour.
package ly.img.android.pesdk.backend.model.config;

import android.os.Parcel;
import android.os.Parcelable;

public class ColorAsset implements Parcelable {
  private final int color;

  public ColorAsset(int color) {
    this.color = color;
  }

  public int getColor() {
    return color;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(color);
  }

  public static final Creator<ColorAsset> CREATOR = new Creator<ColorAsset>() {
    public ColorAsset createFromParcel(Parcel source) {
      return new ColorAsset(source.readInt());
    }

    public ColorAsset[] newArray(int size) {
      return new ColorAsset[size];
    }
  };
}
