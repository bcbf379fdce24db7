/*
 * Launches a custom TNT when a player left-clicks air while holding the TNT material and the
 * launcher allows that player to launch. The item in hand is resolved to a custom TNT type. If the
 * player can pay, they are charged, the TNT is launched, and one item is taken from the stack.
 */
package net.welroza.primetnt.events;

import net.welroza.primetnt.CustomTNT;
import net.welroza.primetnt.PrimeTNT;
import net.welroza.primetnt.TNTLauncher;
import net.welroza.primetnt.compatibility.MaterialEnum;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent implements Listener {

    private PrimeTNT primeTNT;

    public PlayerInteractEvent(PrimeTNT primeTNT) {
        this.primeTNT = primeTNT;
    }

    private TNTLauncher getTntLauncher() {
        return getPrimeTNT().getTntLauncher();
    }

    @EventHandler
    public void onPlayerInteract(org.bukkit.event.player.PlayerInteractEvent event) {
        Player player = event.getPlayer();
        ItemStack item = player.getItemInHand();

        // Any failed condition ends the handler at once, so right-clicks, block clicks, other
        // items and players the launcher refuses do nothing here.
        if (event.getAction() != Action.LEFT_CLICK_AIR
                || null == item
                || !item.getType().equals(MaterialEnum.TNT.bukkitMaterial())
                || !getPrimeTNT().getTntLauncher().playerCanLaunch(player)) {
            return;
        }

        CustomTNT tnt = getTntLauncher().getTNT(item);

        // A null result means the held TNT is not one of the custom types, so plain TNT is not
        // launched.
        if (tnt != null && tnt.canChargePlayer(player)) {
            // The charge is taken before launch, and only after canChargePlayer has approved it.
            tnt.chargePlayer(player);
            tnt.launch(player);

            item.setAmount(item.getAmount() - 1);

            // Once the count drops below 1, the hand is set to air, so the player is not left
            // holding an empty stack.
            if (item.getAmount() < 1) {
                player.setItemInHand(new ItemStack(MaterialEnum.AIR.bukkitMaterial()));
            }
        }
    }

    public PrimeTNT getPrimeTNT() {
        return primeTNT;
    }

}
