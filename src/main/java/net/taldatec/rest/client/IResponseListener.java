/*
 * Callback contract: implementers are handed an object and answer with a boolean.
 */
package net.taldatec.rest.client;

public interface IResponseListener {
    boolean processObject(Object object);
}
