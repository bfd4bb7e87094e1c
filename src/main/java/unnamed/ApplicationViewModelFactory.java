/*
 * Builds model instances and gives an Application to those classes that are assignable to
 * ApplicationAware. The application comes either from the constructor field or, when that field is
 * null, from the creation extras under NoOpCallbacks.INSTANCE_2. Classes that don't need it go to
 * the superclass. Matching classes are built by reflection through their Application constructor,
 * and any reflection failure is logged and yields null.
 */
package unnamed;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

public final class ApplicationViewModelFactory extends ProtoSchemaFactory {

    public ApplicationViewModelFactory(Application application) {
        super((byte) 10);
        this.application = application;
    }

    @Override
    public final TypeAdapter createWithExtras(Class modelClass, ExtrasBundle extras) {
        // A factory built with an application ignores the extras and goes through createInstance.
        if (application != null) {
            return createInstance(modelClass);
        }
        NoOpCallbacks applicationKey = NoOpCallbacks.INSTANCE_2;
        Application application = (Application) extras.values.get(applicationKey);
        if (application != null) {
            return instantiate(modelClass, application);
        }
        // No application was found anywhere, so a class that needs one can't be built; other
        // classes still get the plain superclass creation.
        boolean isAndroidViewModel = ApplicationAware.class.isAssignableFrom(modelClass);
        if (isAndroidViewModel) {
            Assertions.fail("CreationExtras must have an application by `APPLICATION_KEY`");
            // Reached only if Assertions.fail returns rather than throws.
            return null;
        }
        // This calls the superclass directly, because this class's own createInstance throws when
        // application is null.
        return super.createInstance(modelClass);
    }

    public final TypeAdapter instantiate(Class modelClass, Application app) {
        if (ApplicationAware.class.isAssignableFrom(modelClass)) {
            TypeAdapter result;
            try {
                // getConstructor finds only a public constructor whose single parameter is exactly
                // Application; if there is none, a NoSuchMethodException is raised and handled
                // below.
                result = (TypeAdapter) modelClass.getConstructor(Application.class).newInstance(app);
            } catch (NoSuchMethodException e) {
                Logger4.error("Cannot create an instance of ", modelClass, e);
                return null;
            } catch (IllegalAccessException e) {
                Logger4.error("Cannot create an instance of ", modelClass, e);
                return null;
            } catch (InstantiationException e) {
                Logger4.error("Cannot create an instance of ", modelClass, e);
                return null;
            } catch (InvocationTargetException e) {
                Logger4.error("Cannot create an instance of ", modelClass, e);
                return null;
            }
            return result;
        } else {
            return super.createInstance(modelClass);
        }
    }

    @Override
    public final TypeAdapter createInstance(Class modelClass) {
        // Without an application this path can't work, so callers of a factory built without one
        // must use createWithExtras.
        if (application != null) {
            return instantiate(modelClass, application);
        } else {
            throw new UnsupportedOperationException(
                    "AndroidViewModelFactory constructed "
                            + "with empty constructor works only with "
                            + "create(modelClass: Class<T>, extras: CreationExtras)."
            );
        }
    }

    public final Application application;

    public static ApplicationViewModelFactory instance;
}
