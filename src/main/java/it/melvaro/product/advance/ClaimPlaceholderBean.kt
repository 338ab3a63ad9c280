/*
 * Empty class with no state; AdvanceClaimViewModel keeps one instance.
 */
package it.melvaro.product.advance

class ClaimPlaceholderBean
