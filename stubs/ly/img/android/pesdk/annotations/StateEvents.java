// Stand-in of the editor core: marks a settings class's event enum.
package ly.img.android.pesdk.annotations;

public @interface StateEvents {
}
