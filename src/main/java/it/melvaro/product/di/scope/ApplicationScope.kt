package it.melvaro.product.di.scope

import javax.inject.Scope

/**
 * One instance for the whole application component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
