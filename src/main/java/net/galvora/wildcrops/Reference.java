package net.galvora.wildcrops;

public class Reference {
    /**This class is just for keeping common strings in one place to make introducing
     * any and all changes to them very easy.
     * 
     */
    public static final String MODID = "wildcrops";
    public static final String NAME = "Wild Crops";
    public static final String VERSION = "1.0.0";
    
    /**
     * Forge's SidedProxy loads these classes by name, so they must match the proxy classes' fully
     * qualified names exactly.
     */
    public static final String CLIENT_PROXY_CLASS = "net.galvora.wildcrops.proxy.ClientProxy";
    public static final String SERVER_PROXY_CLASS = "net.galvora.wildcrops.proxy.ServerProxy";
}
