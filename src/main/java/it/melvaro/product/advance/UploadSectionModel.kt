package it.melvaro.product.advance

/**
 * Holds an upload section's caption, helper and button labels; reading any unset field throws.
 */
class UploadSectionModel {
    lateinit var lblSectionCaption : String
    lateinit var lblUserHelperText : String
    lateinit var lblButtonUpload : String
}
