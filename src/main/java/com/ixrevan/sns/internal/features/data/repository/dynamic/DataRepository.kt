/*
 * Exposes the backend it wraps as a public property.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import backend.Backend

class DataRepository(val backend: Backend)
