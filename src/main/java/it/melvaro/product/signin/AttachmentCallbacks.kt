package it.melvaro.product.signin

/**
 * Marks an activity that hosts screens with attachments.
 */
interface AttachmentCallbacks
