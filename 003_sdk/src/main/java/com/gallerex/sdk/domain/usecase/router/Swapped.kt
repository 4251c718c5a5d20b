/*
 * Router outcome carrying the workflow configuration fetched by a successful switch.
 */
package com.gallerex.sdk.domain.usecase.router

import com.gallerex.sdk.domain.model.WorkflowSessionConfiguration

data class Swapped(val configuration: WorkflowSessionConfiguration) : Router
