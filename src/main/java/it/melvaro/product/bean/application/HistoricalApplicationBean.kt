/*
 * A memberless ApplicationBean whose instances carry no data beyond their type.
 */
package it.melvaro.product.bean.application

import it.melvaro.product.bean.application.basebean.ApplicationBean

class HistoricalApplicationBean : ApplicationBean
