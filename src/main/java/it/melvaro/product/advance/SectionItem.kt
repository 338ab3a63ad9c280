package it.melvaro.product.advance

/**
 * Pairs a caption with its option adapter; both must be set before any read.
 */
class SectionItem {
   lateinit var caption : String
   lateinit var adapter: ChooseOptionAdapter
}
