package net.galvora.wildcrops.proxy;

/**Client Proxy is loaded by Forge on the client side
 */
public class ClientProxy extends CommonProxy {
}
