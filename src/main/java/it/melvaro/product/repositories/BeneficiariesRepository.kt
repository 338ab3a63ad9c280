/*
 * An application-scoped injectable class with no members.
 */
package it.melvaro.product.repositories

import it.melvaro.product.di.scope.ApplicationScope
import javax.inject.Inject

@ApplicationScope
class BeneficiariesRepository @Inject constructor()
