// Starts the editor screen's stand-in, which opens the text tool, types -Dtext into its input, accepts and
// prints each text layer.
package ly.img.android.pesdk.ui.text.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import ly.img.android.pesdk.backend.model.config.TextStickerConfig;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.ui.text.R;

@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
  @Test
  public void run() {
    // setup drives the activity from creation to resumed. That opens the text tool, since the
    // intent carries no tool extra.
    EditorActivity screen = Robolectric.buildActivity(EditorActivity.class).setup().get();
    // Runs the main-looper work due within one second, so posted UI work has run before the input
    // field is looked up.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    ((EditText) screen.findViewById(R.id.textInputField)).setText(System.getProperty("text", "Hello"));
    screen.findViewById(android.R.id.button1).performClick();
    // Lets the work posted by Accept finish before the layers are read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    for (LayerListSettings.LayerSettings layer : screen.getStateHandler().getSettingsModel(LayerListSettings.class).getLayers()) {
      TextStickerConfig config = ((TextLayerSettings) layer).getStickerConfig();
      // Colours print as eight hex digits of the ARGB int, so white (-1) prints as FFFFFFFF and
      // transparent (0) as 00000000.
      System.out.printf("text layer: \"%s\" font=%s color=#%08X background=#%08X align=%s%n", config.getText(),
          config.getFont().getId(), config.getColor(), config.getBackgroundColor(), config.getAlign());
    }
  }
}
