/*
 * Prepares a VAST companion ad element for display. It works out a pixel size from the scenario's
 * dp size that fits the system display, and asks the resource converter for a URI matching that
 * size. It then loads the URI into the view and sizes the view, or it reports a loading exception
 * to the error consumer and leaves the view untouched. The logger is only checked for null and is
 * not kept.
 */
package vast.companion;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.Size;
import com.smaato.sdk.core.util.TextUtils;
import com.smaato.sdk.core.util.UIUtils;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VastCompanionScenario;
import com.smaato.sdk.video.vast.model.VastScenarioResourceData;
import com.smaato.sdk.video.vast.utils.VastScenarioResourceDataConverter;
import com.smaato.sdk.video.vast.widget.element.VastElementException;
import com.smaato.sdk.video.vast.widget.element.VastElementLoadingException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresentationManager;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class CompanionPresentation implements VastElementPresentationManager {

    @NonNull
    public final VastCompanionScenario scenario;
    @NonNull
    public final VastScenarioResourceDataConverter resourceConverter;

    public CompanionPresentation(@NonNull final Logger logger,
                                 @NonNull final VastCompanionScenario scenario,
                                 @NonNull final VastScenarioResourceDataConverter resourceConverter) {

        Objects.requireNonNull(logger);
        this.scenario = Objects.requireNonNull(scenario);
        this.resourceConverter = Objects.requireNonNull(resourceConverter);
    }

    /**
     * Sizes come from the system display metrics, not from a particular window. A dimension that
     * is zero or negative after conversion becomes the full screen dimension. The casts at the end
     * truncate fractional pixels.
     */
    @NonNull
    private static Size computeSize(@NonNull final VastCompanionScenario scenario) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        float displayDensity = displayMetrics.density;

        float width = UIUtils.dpToPx(UIUtils.getNormalizedSize(scenario.width), displayDensity);
        float height = UIUtils.dpToPx(UIUtils.getNormalizedSize(scenario.height), displayDensity);

        width = width <= 0 ? screenWidth : width;
        height = height <= 0 ? screenHeight : height;

        // scale down to fit the screen, keeping the aspect ratio
        if (width > screenWidth) {
            height = height / width * screenWidth;
            width = screenWidth;
        }
        // This check runs after the width fit, so it can shrink an already fitted size again. For
        // example, on a 1080x1920 screen at density 3, a 300x800 dp companion gives 900x2400 px,
        // which becomes 720x1920. A 400x200 dp companion gives 1200x600 px and is caught by the
        // width check instead, becoming 1080x540.
        if (height > screenHeight) {
            width = width / height * screenHeight;
            height = screenHeight;
        }

        return new Size((int) (width), (int) (height));
    }

    @Override
    public void prepare(@NonNull final VastElementView vastElementView, @NonNull final Consumer<VastElementException> errorConsumer) {
        // The size is computed first so that the converter can pick a resource for those exact
        // pixel dimensions.
        Size companionSize = computeSize(scenario);

        final VastScenarioResourceData resourceData = scenario.resourceData;
        final String resourceUri = resourceConverter.getUriFromResources(resourceData, companionSize.width, companionSize.height);

        // A null or empty URI reports the resource data in the error message and returns before
        // the view is loaded or sized.
        if (TextUtils.isEmpty(resourceUri)) {
            errorConsumer.accept(new VastElementLoadingException(
                    String.format("Error while preparing Companion. Unable to convert Companion resource: %s", resourceData)));
            return;
        }

        vastElementView.load(resourceUri);
        vastElementView.setSize(companionSize.width, companionSize.height);
    }
}
