CREATE TABLE courses (_id INTEGER PRIMARY KEY, title TEXT NOT NULL, locked INTEGER DEFAULT 0, active INTEGER DEFAULT 1);
CREATE TABLE subjects (_id INTEGER PRIMARY KEY, title TEXT NOT NULL, course_id INTEGER REFERENCES courses(_id), active INTEGER DEFAULT 1, ordering INTEGER);
CREATE TABLE lessons (_id INTEGER PRIMARY KEY, title TEXT NOT NULL, subject_id INTEGER REFERENCES subjects(_id), ordering INTEGER, locked INTEGER DEFAULT 0, is_exam INTEGER DEFAULT 0, note TEXT, totalQuestions INTEGER DEFAULT 0, correctQuestions INTEGER DEFAULT 0, attempts INTEGER DEFAULT 0, total_xp INTEGER DEFAULT 0, bonus_xp INTEGER DEFAULT 0, xp INTEGER DEFAULT 0, card TEXT, time INTEGER DEFAULT 0, score REAL DEFAULT 0);
CREATE TABLE questions (_id INTEGER PRIMARY KEY, lesson_id INTEGER REFERENCES lessons(_id), ordering INTEGER, title TEXT, hint TEXT, type INTEGER, option1 TEXT, option2 TEXT, option3 TEXT, option4 TEXT, option5 TEXT, option6 TEXT, answer TEXT, board TEXT, pocket TEXT, player1 TEXT, player2 TEXT, player3 TEXT, player4 TEXT, player5 TEXT, player6 TEXT, pot TEXT);

INSERT INTO courses (_id, title, locked, active) VALUES (1, 'Hold''em Basics', 0, 1), (2, 'Playing the Odds', 0, 1);

INSERT INTO subjects (_id, title, course_id, active, ordering) VALUES
(1, 'Cards and Hands', 1, 1, 1),
(2, 'At the Table', 1, 1, 2),
(3, 'Outs', 2, 1, 1);

INSERT INTO lessons (_id, title, subject_id, ordering, note, totalQuestions) VALUES
(1, 'Card Ranks', 1, 1, '<h1>Card Ranks</h1><p>Cards rank from the two up to the ace: 2, 3, 4, 5, 6, 7, 8, 9, 10, jack, queen, king, ace. The four suits are equal.</p><p>Two cards of the same rank in your hand make a pocket pair.</p>', 3),
(2, 'Hand Rankings', 1, 2, '<h1>Hand Rankings</h1><p>From the best down: straight flush, four of a kind, full house, flush, straight, three of a kind, two pair, one pair, high card.</p><p>Your hand is the best five of your two cards and the five on the board.</p>', 2),
(3, 'Button and Blinds', 2, 1, '<h1>Button and Blinds</h1><p>The dealer button moves one seat to the left every hand. The player to its left posts the small blind, the next one the big blind.</p>', 2),
(4, 'Counting Outs', 3, 1, '<h1>Counting Outs</h1><p>An out is a card still in the deck that makes your hand. A flush draw has nine outs: thirteen cards of the suit less the four you can see.</p>', 1);

INSERT INTO questions (_id, lesson_id, ordering, title, hint, type, option1, option2, option3, option4, answer, board, pocket, player1, player2, player3, player4, pot) VALUES
(1, 1, 1, 'Which card ranks highest?', 'The ace is the highest card: <span class="card h">A</span> beats <span class="card d">K</span>.', 1, 'Kd', 'Ah', '10s', NULL, '2', NULL, NULL, NULL, NULL, NULL, NULL, NULL),
(2, 1, 2, 'Which starting hand is stronger?', '<p>A pair of aces is the best starting hand.</p>', 2, 'Ah,Ad', 'Kc,Qc', NULL, NULL, '1', NULL, NULL, NULL, NULL, NULL, NULL, NULL),
(3, 1, 3, 'Which hand makes a flush on this board?', NULL, 3, 'Qh,3h', 'Ks,Kd', NULL, NULL, '1', 'Ah,7h,2h,Kc,9d', NULL, NULL, NULL, NULL, NULL, NULL),
(4, 2, 1, 'What do you hold?', '<p>Three kings and a pair of sevens make a full house.</p>', 4, 'Two pair', 'Full house', 'Three of a kind', 'Flush', '2', 'Kh,Kd,7s,2c,9h', 'Ks,7d', NULL, NULL, NULL, NULL, NULL),
(5, 2, 2, 'What is your best hand?', '<p>Five cards in a row make a straight.</p>', 8, 'Straight', 'One pair', 'High card', NULL, '1', '5c,6d,7h,Qs,2c', '8s,9d', NULL, NULL, NULL, NULL, NULL),
(6, 3, 1, 'Which player has the dealer button?', '<p>The button is the seat marked D.</p>', 5, NULL, NULL, NULL, NULL, '1', 'Ah,Kd,5c', NULL, 'Anna:empty:D:N', 'Ben:empty:SB:Call', 'Carl:empty:BB:Check', 'Hero:Ah,Qd:-:Raise', '40'),
(7, 3, 2, 'Which two players posted the blinds?', '<p>The two seats left of the button post the blinds.</p>', 7, NULL, NULL, NULL, NULL, '2,3', 'Ah,Kd,5c', NULL, 'Anna:empty:D:N', 'Ben:empty:SB:Call', 'Carl:empty:BB:Check', 'Hero:Ah,Qd:-:Raise', '40'),
(8, 4, 1, 'How many outs do you have to a flush?', '<p>Count the hearts you can not see: <span class="card h">9</span> of them.</p>', 6, '4', '9', '13', NULL, '2', 'Ah,7h,2c', NULL, 'Hero:Kh,3h:D:N', 'Villain:empty:BB:Bet 50', NULL, NULL, '100');
