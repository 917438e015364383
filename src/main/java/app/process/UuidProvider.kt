package app.process

/**
 * The owner of the random-id thunk: ProviderThunk(provider, 0) gives a new random UUID string.
 */
class UuidProvider
