// Stand-in for AndroidX lifecycle's application view model: only the members this project calls.
package unnamed;

import android.app.Application;

public abstract class ApplicationAware {
    public final Application application;

    public ApplicationAware(Application application) {
        this.application = application;
    }
}
