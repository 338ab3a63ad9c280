package it.melvaro.product.events

/**
 * Posted when an encryption or decryption fails; tag names the operation.
 */
class CryptoErrorEvent(val tag: String)
