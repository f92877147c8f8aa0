// Stand-in of the editor core: a state model, bound once to its StateHandler.
package ly.img.android.pesdk.backend.model.state.manager;

public abstract class ImglyState {
  protected void onBind(StateHandler stateHandler) {
  }
}
