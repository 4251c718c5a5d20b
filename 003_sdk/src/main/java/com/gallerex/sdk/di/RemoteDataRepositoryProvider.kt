/*
 * Builds a new WorkflowRepositoryImpl over AppDependencies.dataRepository on each call; the
 * provider keeps no instance of its own.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.data.remote.repository.WorkflowRepositoryImpl

/**
 * Lazily creates the [WorkflowRepositoryImpl] singleton.
 */
object RemoteDataRepositoryProvider : Function0<WorkflowRepositoryImpl> {
    override fun invoke(): WorkflowRepositoryImpl =
        WorkflowRepositoryImpl(AppDependencies.dataRepository)
}
