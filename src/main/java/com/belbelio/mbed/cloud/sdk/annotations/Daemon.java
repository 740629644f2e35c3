package com.belbelio.mbed.cloud.sdk.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * this annotation denotes methods related to a background task service.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Daemon {

    /**
     * Purpose of the method.
     */
    String task() default "N/A";

    /**
     * True if the {@link Daemon#task() task} method starts the service, false otherwise.
     */
    boolean start() default false;
    /**
     * True if the {@link Daemon#task() task} method stops the service, false otherwise.
     */
    boolean stop() default false;
    /**
     * True if the {@link Daemon#task() task} method shuts the service down, false otherwise.
     */
    boolean shutdown() default false;
}
