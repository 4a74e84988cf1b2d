/*
 * Prepares a VAST icon element. It clamps the scenario's normalized dp size into a fixed range,
 * converts it to pixels with the system display density, and asks the converter for a URI at that
 * size. It then loads and sizes the view, or it passes a loading exception to the error consumer.
 * Unlike a companion, an icon is not fitted to the screen, only clamped. The logger is only
 * checked for null.
 */
package vast.icon;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.TextUtils;
import com.smaato.sdk.core.util.UIUtils;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VastIconScenario;
import com.smaato.sdk.video.vast.utils.VastScenarioResourceDataConverter;
import com.smaato.sdk.video.vast.widget.element.VastElementException;
import com.smaato.sdk.video.vast.widget.element.VastElementLoadingException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresentationManager;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class IconPresentation implements VastElementPresentationManager {

    /**
     * These bounds apply in dp, before the density conversion. Any normalized value, including
     * zero or a negative, ends up between 12 and 50.
     */
    private static final float MIN_ICON_SIZE_DP = 12;
    private static final float MAX_ICON_SIZE_DP = 50;

    @NonNull
    public final VastIconScenario scenario;
    @NonNull
    public final VastScenarioResourceDataConverter resourceConverter;

    public IconPresentation(@NonNull final Logger logger,
                            @NonNull final VastIconScenario scenario,
                            @NonNull final VastScenarioResourceDataConverter resourceConverter) {

        Objects.requireNonNull(logger);
        this.scenario = Objects.requireNonNull(scenario);
        this.resourceConverter = Objects.requireNonNull(resourceConverter);
    }

    @Override
    public void prepare(@NonNull final VastElementView vastElementView, @NonNull final Consumer<VastElementException> errorConsumer) {
        float density = Resources.getSystem().getDisplayMetrics().density;

        // For example, a width of 100 dp clamps to 50 and becomes 100 px at density 2, while a
        // width of 5 dp is raised to 12.
        float width = Math.max(Math.min(UIUtils.getNormalizedSize(scenario.width), MAX_ICON_SIZE_DP), MIN_ICON_SIZE_DP);
        float height = Math.max(Math.min(UIUtils.getNormalizedSize(scenario.height), MAX_ICON_SIZE_DP), MIN_ICON_SIZE_DP);

        int widthPx = UIUtils.dpToPx(width, density);
        int heightPx = UIUtils.dpToPx(height, density);

        final String resourceUri = resourceConverter.getUriFromResources(scenario.resourceData, widthPx, heightPx);
        // When the resource cannot be converted, the view is left unloaded and unsized, and only
        // the error consumer hears of it.
        if (TextUtils.isEmpty(resourceUri)) {
            errorConsumer.accept(new VastElementLoadingException(String.format("Error while preparing Icon. Unable to convert Icon resource: %s", scenario.resourceData)));
            return;
        }

        vastElementView.load(resourceUri);
        vastElementView.setSize(widthPx, heightPx);
    }
}
