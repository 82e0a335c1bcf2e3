/*
 * Shows each enchantment's name, id and maximum level in a list_item_enchantments row. It reads
 * straight from the list it is given, with no filtering, and getItem lets tap handlers map a
 * position back to its enchantment.
 */
package com.bravalin.craftguide.enchantements;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravalin.craftguide.R;

import java.util.List;

public class EnchantmentsAdapter extends RecyclerView.Adapter<EnchantmentsAdapter.EnchantmentViewHolder> {

    /**
     * Kept by reference, so changes made to the list after construction appear only once the
     * adapter is told to refresh.
     */
    private List<Enchantment> enchantments;

    public EnchantmentsAdapter(List<Enchantment> enchantments) {
        super();
        this.enchantments = enchantments;
    }

    @Override
    public int getItemCount() {
        return enchantments.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they stay meaningful only while the list is unchanged.
        return position;
    }

    @Override
    public EnchantmentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_enchantments, viewGroup, false);

        return new EnchantmentViewHolder(v);
    }

    public Enchantment getItem(int position) {
        return enchantments.get(position);
    }

    @Override
    public void onBindViewHolder(EnchantmentViewHolder viewHolder, int i) {
        Enchantment enchantment = enchantments.get(i);

        viewHolder.nameText.setText(enchantment.getName());
        viewHolder.idText.setText(enchantment.getId());
        viewHolder.levelText.setText(enchantment.getMaxLevel());
    }

    static class EnchantmentViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        TextView idText;
        TextView levelText;

        EnchantmentViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.nameEnchantment);
            idText = (TextView) view.findViewById(R.id.idEnchantment);
            levelText = (TextView) view.findViewById(R.id.levelEnchantment);
        }
    }
}
