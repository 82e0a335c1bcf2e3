CREATE TABLE blocks (id TEXT PRIMARY KEY, min_id TEXT, name_en TEXT, name_fr TEXT, name_es TEXT, type TEXT, image TEXT, description_en TEXT, crafting TEXT, crafting_result TEXT, stackable TEXT, blast_resistance TEXT, durability TEXT, burning_time TEXT, light_level TEXT, damage TEXT, defense_points TEXT, food_points TEXT);
INSERT INTO blocks VALUES
('1', '1', 'Stone', 'Pierre', 'Piedra', 'natural', 'id1', 'Mined with a pickaxe, it drops cobblestone.', 'None', '0', '64', '30', '0', '0', '0', '0', '0', '0'),
('4', '4', 'Cobblestone', 'Pierre taillée', 'Roca', 'natural;building', 'id4', 'Dropped by stone.', 'None', '0', '64', '30', '0', '0', '0', '0', '0', '0'),
('5', '5', 'Oak Planks', 'Planches de chêne', 'Tablones de roble', 'wood;fuel', 'id5', 'Made from oak wood.', 'id17', '4', '64', '15', '0', '15', '0', '0', '0', '0'),
('17', '17', 'Oak Wood', 'Bois de chêne', 'Madera de roble', 'wood;fuel', 'id17', 'The trunk of an oak tree.', 'None', '0', '64', '10', '0', '15', '0', '0', '0', '0'),
('58', '58', 'Crafting Table', 'Établi', 'Mesa de trabajo', 'utility', 'id58', 'Opens the 3x3 crafting grid.', 'id5;id5;id5;id5', '1', '64', '12.5', '0', '15', '0', '0', '0', '0'),
('61', '61', 'Furnace', 'Four', 'Horno', 'utility;new', 'id61', 'Smelts ores and cooks food.', 'id4;id4;id4;id4;id1;id4;id4;id4;id4', '1', '64', '17.5', '0', '0', '13', '0', '0', '0'),
('265', '265', 'Iron Ingot', 'Lingot de fer', 'Lingote de hierro', 'item', 'id265', 'Smelted from iron ore.', 'None', '0', '64', '0', '0', '0', '0', '0', '0', '0'),
('267', '267', 'Iron Sword', 'Épée en fer', 'Espada de hierro', 'weapon', 'id267', 'A sword made of iron.', 'None', '0', '0', '0', '251', '0', '0', '6', '0', '0'),
('280', '280', 'Stick', 'Bâton', 'Palo', 'item;fuel', 'id280', 'Used for tools and torches.', 'id5;id5', '4', '64', '0', '0', '5', '0', '0', '0', '0'),
('367', '367', 'Rotten Flesh', 'Chair putréfiée', 'Carne podrida', 'food', 'id367', 'Dropped by zombies.', 'None', '0', '64', '0', '0', '0', '0', '0', '0', '4'),
('372', '372', 'Nether Wart', 'Verrue du Nether', 'Verruga del Nether', 'plant', 'id372', 'The base of most potions.', 'None', '0', '64', '0', '0', '0', '0', '0', '0', '0');
CREATE TABLE mobs (id TEXT PRIMARY KEY, name_en TEXT, name_fr TEXT, name_es TEXT, type_en TEXT, description_en TEXT, spawn_en TEXT, health_en TEXT, attack_en TEXT, experience TEXT, image TEXT, drops TEXT);
INSERT INTO mobs VALUES
('1', 'Zombie', 'Zombie', 'Zombi', 'hostile', 'Walks toward the player at night.', 'Dark places', '20', '2;3;4', '5', 'mob_zombie', 'id367;0-2/id265;0-1'),
('2', 'Pig', 'Cochon', 'Cerdo', 'passive', 'Wanders on grass.', 'Grass blocks', 'None', 'None', '1-3', 'mob_pig', NULL);
CREATE TABLE biomes (id TEXT PRIMARY KEY, name_en TEXT, temperature TEXT, description_en TEXT, image TEXT, features TEXT);
INSERT INTO biomes VALUES
('1', 'Forest', '0.7', 'Oak trees on grass.', 'biome_forest', 'face_zombie;id17'),
('2', 'Desert', '2.0', 'Sand and cacti.', 'biome_desert', 'None');
CREATE TABLE potions (id TEXT PRIMARY KEY, name_en TEXT, description_en TEXT, duration TEXT, image TEXT, brew TEXT);
INSERT INTO potions VALUES
('1', 'Water Bottle', 'The base of every potion.', 'None', 'potion_water', 'None'),
('2', 'Awkward Potion', 'No effect; brewed into others.', 'None', 'potion_awkward', 'id372;potion_water'),
('3', 'Potion of Healing', 'Restores 4 health.', 'Instant', 'potion_healing', 'potion_awkward;id367');
CREATE TABLE enchantments (id TEXT PRIMARY KEY, name_en TEXT, effect_en TEXT, max_level TEXT, primary_items TEXT, secondary_items TEXT);
INSERT INTO enchantments VALUES
('16', 'Sharpness', 'Increases melee damage.', 'V', 'id267', 'None'),
('34', 'Unbreaking', 'Makes items last longer.', 'III', '', NULL);
CREATE TABLE achievements (id TEXT PRIMARY KEY, name_en TEXT, description_en TEXT, image TEXT);
INSERT INTO achievements VALUES
('1', 'Getting Wood', 'Punch a tree until wood pops out.', 'id17'),
('2', 'Benchmarking', 'Craft a workbench with four planks.', 'id58');
CREATE TABLE favorite (id TEXT, name_fr TEXT, name_en TEXT, name_es TEXT, image TEXT, type TEXT);
