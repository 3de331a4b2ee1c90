/*
 * Run by Forge for each generated chunk: it rolls the configured spawn chance and, on success,
 * builds a patch of positions by random walk from a random point in the chunk. A crop from the
 * proxy's wildCrops map is then placed at each position whose soil block has an entry. All
 * settings come from WildCrops.proxy, filled in CommonProxy's preinit and postinit. In both
 * placement branches the position read as soil is overwritten with Blocks.field_150458_ak.
 */
package net.galvora.wildcrops.worldgen;

import java.util.Random;

import net.galvora.wildcrops.WildCrops;
import net.minecraft.block.Block;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.IWorldGenerator;

public class WildCropWorldGen implements IWorldGenerator{

	public void generate (Random random, int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator, IChunkProvider chunkProvider){

		// Chunk origin plus 8, so chunkX 2 gives 40; used only for centerPos and the biome lookup.
		int xChunk = (chunkX * 16) + 8;
		int zChunk = (chunkZ * 16) + 8;

		int xCh = chunkX * 16 + random.nextInt (16); 
		// The start height is 64 plus 0 to 127, giving 64 to 191.
		int yCh = random.nextInt (128);
		int zCh = chunkZ * 16 + random.nextInt (16);	

		world.getBiomeForCoordsBody(new BlockPos(xChunk + 16, 0, zChunk + 16));

		BlockPos randomPos = new BlockPos(xCh, yCh + 64, zCh);
		BlockPos minPos = new BlockPos((chunkX * 16),0, (chunkZ * 16));
		BlockPos centerPos = new BlockPos(xChunk, 0, zChunk);
		BlockPos maxPos = new BlockPos(((chunkX * 16) + 16),0, ((chunkZ * 16) + 16));

		// nextInt(100) gives 0 to 99 and the check uses <, so a chance of 50 passes 50 of 100
		// times, 0 never passes and 100 always passes.
		int c = random.nextInt(100);
		if (c < WildCrops.proxy.wildCropsSpawnChance){
			generateWildCrop(world, random, minPos, maxPos, centerPos, randomPos);
		}
	}

	private void generateWildCrop(World world, Random random, BlockPos minPos, BlockPos maxPos, BlockPos centerPos, BlockPos randomPos){

		Block seedBlock = null;

		// The result is 1 to max and is then raised to the minimum, so with max 20 a patch has 1
		// to 20 positions; max 1 always gives 1.
		int cropSize = random.nextInt(WildCrops.proxy.wildCropsMaxPatchSize) + 1;

		if (cropSize < WildCrops.proxy.wildCropsMinPatchSize)
			cropSize = WildCrops.proxy.wildCropsMinPatchSize;

		// cropSize is at least 1, so index 0 always exists.
		BlockPos[] cropPositions = new BlockPos[cropSize];

		cropPositions[0] = randomPos;
		for (int i = 1; i < cropSize; ++i){
			// Each position is a random walk from the previous one, so the patch stays connected;
			// a step out of this chunk is not taken, so no neighbouring chunk is written or generated.
			cropPositions[i] = getRandomPosition(cropPositions[i - 1], random);
			BlockPos p = cropPositions[i];
			if (p.func_177958_n() < minPos.func_177958_n() || p.func_177958_n() >= maxPos.func_177958_n()
					|| p.func_177952_p() < minPos.func_177952_p() || p.func_177952_p() >= maxPos.func_177952_p())
				cropPositions[i] = cropPositions[i - 1];
		}

		// Positions can repeat when a walk takes no steps or a step is rejected, and the same spot
		// is then written again.
		for (int i = 0; i < cropPositions.length; ++i){

			BlockPos newPos = world.func_175672_r(cropPositions[i]);

			IBlockState soil = world.func_180495_p(newPos.func_177977_b());

			// The soil's Block is the key, so every state of a configured base block matches.
			if (WildCrops.proxy.wildCrops.containsKey(soil.func_177230_c())){

				Block[] cropBlocks = WildCrops.proxy.wildCrops.get(soil.func_177230_c());

				Block block;
				
				// The first position with matching soil picks the crop and later positions reuse
				// it, even when their soil maps to a different list.
				if (WildCrops.proxy.wildCropsOneCropPerSpawn){
					if (seedBlock == null)
						seedBlock = getRandomCrop(cropBlocks, random);
					
					block = seedBlock;
				}	
				else {
					block = getRandomCrop(cropBlocks, random);
				}


				// Null only when the soil's crop array is empty.
				if (block != null){
					if(block instanceof BlockCrops){
						BlockCrops blockCrop = (BlockCrops)block;
						// The age is drawn between fullGrownMeta / 2 - 1 and fullGrownMeta; for 7
						// the bounds are 2 and 7.
						int fullGrownMeta = blockCrop.func_185526_g();

						world.func_180501_a(newPos, blockCrop.func_176203_a(
								MathHelper.func_76136_a(random, fullGrownMeta / 2 - 1, fullGrownMeta)), 2);
					
						world.func_180501_a(newPos.func_177977_b(), Blocks.field_150458_ak.func_176223_P(), 2);
					} else {
						world.func_180501_a(newPos, block.func_176223_P(), 2);
						world.func_180501_a(newPos.func_177977_b(), Blocks.field_150458_ak.func_176223_P(), 2);
					}
				}	
			}
		}
	}

	private Block getRandomCrop(Block[] cropBlocks, Random random){
		// no valid crops configured for this base block
		if (cropBlocks.length == 0)
			return null;
		// nextInt(length) gives 0 to length - 1, so each entry is equally likely.
		return cropBlocks[random.nextInt(cropBlocks.length)];
	}

	private BlockPos getRandomPosition(BlockPos start, Random rand){

		BlockPos newPos = new BlockPos(start.func_177958_n(), start.func_177956_o(), start.func_177952_p());

		// Between 0 and 4 moves; with 0 the result equals the start, so the next patch position
		// repeats this one.
		int randomNess = rand.nextInt(5);

		for (int i = 0; i < randomNess; ++i){
			// Each move is one of four, chosen with equal chance.
			int direction = rand.nextInt(4);

			switch (direction) {
			case 0:
				newPos = newPos.func_177978_c();
				break;
			case 1:
				newPos = newPos.func_177968_d();
				break;
			case 2:

				newPos = newPos.func_177976_e();
				break;
			case 3:
				newPos = newPos.func_177974_f();
				break;
			// nextInt(4) yields only 0 to 3, so this case is never reached.
			default:

				break;
			}
		}		

		return newPos;
	}
}
