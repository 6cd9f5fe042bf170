/*
 * Empty marker interface; ThreadPools implements it and adds the executor getters.
 */
package app.errorreport;

public interface ThreadPoolProvider {
}
