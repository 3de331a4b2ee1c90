package net.galvora.wildcrops;

import net.galvora.wildcrops.proxy.CommonProxy;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * WildCrops is a Minecraft mod that will scatter wild crops around the world upon world generation.
 *
 */
@Mod(
		modid = Reference.MODID
		, name = Reference.NAME
		, version = Reference.VERSION/* Set version in Reference.java */
		, acceptedMinecraftVersions = "[1.12]" /* Set MC Version Here */
		)
public class WildCrops{
	/**
	 * Forge injects the mod instance into this field under this mod id, replacing the instance
	 * created here.
	 */
	@Mod.Instance (Reference.MODID)
	public static WildCrops instance = new WildCrops ();

	public static final String MODID = Reference.MODID;
	public static final String VERSION = Reference.VERSION;

	/**
	 * Forge fills this field before any event handler runs, choosing the client or server class,
	 * so the handlers below can call it without a null check.
	 */
	@SidedProxy (
			clientSide = Reference.CLIENT_PROXY_CLASS
			, serverSide = Reference.SERVER_PROXY_CLASS
			)
	public static CommonProxy proxy;

	/**Forge automatically calls these methods
	 */
	@Mod.EventHandler
	public void init(final FMLInitializationEvent event){

		proxy.init(event);	
	}

	@Mod.EventHandler
	public void preinit(final FMLPreInitializationEvent event){

		proxy.preinit(event);
	}

	@Mod.EventHandler
	public void postinit(final FMLPostInitializationEvent event){

		proxy.postinit(event);
	}
}
