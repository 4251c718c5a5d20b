/*
 * Interface with no members, so implementing it adds no obligations.
 */
package com.gallerex.sdk.domain.repository;

public interface RepositoryContract {
}
