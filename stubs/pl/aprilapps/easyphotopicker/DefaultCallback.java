// Stand-in for EasyImage 1.2's DefaultCallback (pl.aprilapps.easyphotopicker; not served by any
// reachable registry): EasyImage.Callbacks with a cancel that does nothing.
package pl.aprilapps.easyphotopicker;

public abstract class DefaultCallback implements EasyImage.Callbacks {
    @Override
    public void onCanceled(EasyImage.ImageSource source, int type) {
    }
}
