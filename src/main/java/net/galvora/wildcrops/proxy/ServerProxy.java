package net.galvora.wildcrops.proxy;

/**Server Proxy is loaded by Forge on a dedicated server
 */
public class ServerProxy extends CommonProxy {
}
