package com.garneno.dataservice.repository

/**
 * Each invoke() gives the one shared Repository; its constructor is private.
 */
internal object RepositoryFactory : () -> Repository {

    override fun invoke(): Repository {
        return Repository.instance
    }
}
