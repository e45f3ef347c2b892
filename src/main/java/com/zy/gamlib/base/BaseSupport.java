/*
 * Finds the generic type arguments a base page was declared with, then calls the static bind or
 * inflate method of the binding class found by reflection, so errors thrown inside those calls
 * reach the caller unchecked. It also shows short toasts and a loading dialog that the caller
 * keeps: showLoading returns the dialog, the caller passes it back to update it, and later hands
 * it to hideLoading.
 */
package com.zy.gamlib.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** What the base pages share: binding classes found from their generic arguments, toasts and the loading dialog. */
final class BaseSupport {
    private BaseSupport() {
    }

    /** The class given as type argument {@code index} to {@code base} in the superclass chain of {@code cls}, or null. */
    static Class<?> typeArgument(Class<?> cls, Class<?> base, int index) {
        // Walks up from cls and stops before base. For example, HomeFragment extends
        // BaseMvvmFragment<HomeBinding, HomeVM> with index 1 yields HomeVM. An argument that is a
        // type variable of an intermediate generic class is not a Class, so it gives null.
        for (Class<?> c = cls; c != null && c != base; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == base) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[index];
                // A parameterized argument such as Foo<Bar> counts as its raw class Foo.
                if (arg instanceof ParameterizedType) {
                    arg = ((ParameterizedType) arg).getRawType();
                }
                return arg instanceof Class ? (Class<?>) arg : null;
            }
        }
        return null;
    }

    /** Calls the binding class's static bind(View); null when the class is unknown or abstract. */
    static Object bind(Class<?> bindingClass, View root) {
        // Abstract binding classes are skipped and return null.
        if (bindingClass == null || Modifier.isAbstract(bindingClass.getModifiers())) {
            return null;
        }
        try {
            Method bind = bindingClass.getMethod("bind", View.class);
            return bind.invoke(null, root);
        } catch (InvocationTargetException e) {
            // The exception thrown by bind itself is passed on, not the reflective wrapper.
            throw asRuntime(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No bind(View) in " + bindingClass.getName(), e);
        }
    }

    /** Calls the binding class's static inflate(LayoutInflater, ViewGroup, boolean). */
    static Object inflate(Class<?> bindingClass, LayoutInflater inflater, ViewGroup parent) {
        if (bindingClass == null) {
            throw new IllegalStateException("The binding class is not given as a type argument");
        }
        try {
            Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // false leaves the new view unattached, because the parent (for a fragment, its
            // container) attaches the returned root itself.
            return inflate.invoke(null, inflater, parent, false);
        } catch (InvocationTargetException e) {
            throw asRuntime(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No inflate(LayoutInflater, ViewGroup, boolean) in " + bindingClass.getName(), e);
        }
    }

    /**
     * Unchecked causes come back unchanged, Errors are rethrown here, and checked causes are
     * wrapped in IllegalStateException.
     */
    private static RuntimeException asRuntime(Throwable t) {
        if (t instanceof RuntimeException) {
            return (RuntimeException) t;
        }
        if (t instanceof Error) {
            throw (Error) t;
        }
        return new IllegalStateException(t);
    }

    static void toast(Context context, String msg) {
        // With a null context or an empty message, nothing is shown.
        if (context != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /** Shows (or updates) a non-cancelable loading dialog and returns it. */
    @SuppressWarnings("deprecation")
    static ProgressDialog showLoading(Context context, ProgressDialog dialog, String msg) {
        // With no context, the dialog passed in comes back untouched, which may be null.
        if (context == null) {
            return dialog;
        }
        // The dialog is created only on the first call; later calls reuse it, change only its
        // message, and do not show it again while it is already showing.
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setCancelable(false);
        }
        dialog.setMessage(msg);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }

    static void hideLoading(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
