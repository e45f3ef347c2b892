package backend;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Part of the backend stand-in: marks a handler method of a part Backend routes (HomeListActions,
 * MomentActions, ...) as the answer to one action code under one module ("" for requests sent
 * without a module). The method takes a {@link Req} and returns the reply's bean (any object Gson
 * writes; null for none) or throws {@link BackendError}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Action {
    int code();

    String module() default "";
}
