// Stand-in for providers.Provider, javax.inject.Provider under an invented name, which backend/SwitchingProvider.java
// reads; it exists nowhere under this name. Only the member it calls.
package providers

interface Provider {
    fun get(): Any?
}
