package com.garneno.dataservice.repository

/**
 * Each invoke() builds a fresh Repository, so callers that need to share one must keep it
 * themselves.
 */
internal object RepositoryFactory : () -> Repository {

    override fun invoke(): Repository {
        return Repository()
    }
}
