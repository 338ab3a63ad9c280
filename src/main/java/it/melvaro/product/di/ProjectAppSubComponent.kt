/*
 * A Dagger subcomponent declaring no modules or entry points; its Builder creates it.
 */
package it.melvaro.product.di

import dagger.Subcomponent

@Subcomponent
interface ProjectAppSubComponent {

    @Subcomponent.Builder
    interface Builder {
        fun build(): ProjectAppSubComponent
    }
}
